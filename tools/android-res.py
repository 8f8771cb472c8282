#!/usr/bin/env python3
"""Build step run by Maven (generate-sources) after the AARs are copied into target/aar/.

1. Puts each AAR's classes.jar (and libs/*.jar) into target/classes, so that javac, kotlinc and the
   tests find the library classes.
2. Copies each AAR's res/ to target/aar-res/ with the changes Debian's aapt 1 needs, then runs aapt
   on the app's res/ and the libraries' together: R.java for the app and for each library package
   into target/generated-sources/r, and the resource package target/resources.ap_ that Robolectric reads.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unpack(aar_file):
    aar = os.path.join(T, 'aar-unpacked', os.path.basename(aar_file)[:-4])
    shutil.rmtree(aar, ignore_errors=True)
    with zipfile.ZipFile(aar_file) as z:
        z.extractall(aar)
    return aar


def extract_classes(aar, dest):
    for jar in [os.path.join(aar, 'classes.jar')] + glob.glob(os.path.join(aar, 'libs', '*.jar')):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(dest, [n for n in z.namelist() if not n.startswith('META-INF/') or n.endswith('.kotlin_module')])


def qualifier_api(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        seen = set()

        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name in seen:
                return ''
            seen.add(name)
            return re.sub(r'\s+format="[^"]*"', '', a.group(0)) if name.startswith('android:') else a.group(0)

        return re.sub(r'<attr\b[^>]*/>', attr, m.group(0))

    return re.sub(r'<declare-styleable[\s\S]*?</declare-styleable>', styleable, text)


def copy_res(src, dest):
    for folder in os.listdir(src):
        if qualifier_api(folder) >= 30:
            continue
        for f in os.listdir(os.path.join(src, folder)):
            os.makedirs(os.path.join(dest, folder), exist_ok=True)
            sp, dp = os.path.join(src, folder, f), os.path.join(dest, folder, f)
            if not f.endswith('.xml'):
                shutil.copy(sp, dp)
                continue
            with open(sp, encoding='utf-8') as fh:
                text = fh.read()
            if folder.startswith('values'):
                text = fix_values(text)
            else:
                text = text.replace('"@id/', '"@+id/')
            with open(dp, 'w', encoding='utf-8') as fh:
                fh.write(text)


def main():
    classes = os.path.join(T, 'classes')
    res_dirs, packages = [], []
    for aar_file in sorted(glob.glob(os.path.join(T, 'aar', '*.aar'))):
        aar = unpack(aar_file)
        extract_classes(aar, classes)
        manifest = os.path.join(aar, 'AndroidManifest.xml')
        if not os.path.isdir(os.path.join(aar, 'res')) or not os.path.exists(manifest):
            continue
        with open(manifest, encoding='utf-8') as fh:
            packages.append(re.search(r'package="([^"]+)"', fh.read()).group(1))
        dest = os.path.join(T, 'aar-res', os.path.basename(aar))
        shutil.rmtree(dest, ignore_errors=True)
        copy_res(os.path.join(aar, 'res'), dest)
        if os.path.isdir(dest):
            res_dirs.append(dest)
    gen = os.path.join(T, 'generated-sources', 'r')
    os.makedirs(gen, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(BASE, 'src/main/AndroidManifest.xml'),
           '-I', FRAMEWORK, '-S', os.path.join(BASE, 'src/main/res')]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-J', gen, '-F', os.path.join(T, 'resources.ap_'), '--extra-packages', ':'.join(sorted(set(packages)))]
    sys.exit(subprocess.call(cmd))


if __name__ == '__main__':
    main()
