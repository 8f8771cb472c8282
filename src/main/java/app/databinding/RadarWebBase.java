/*
 * Abstract binding base exposing the radar WebView as a final field set once by the constructor,
 * with zero observed fields passed to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RadarWebBase extends ViewDataBinding {
    @NonNull
    public final WebView radarWebView;

    public RadarWebBase(@NonNull Object bindingComponent, @NonNull View root,
            @NonNull WebView radarWebView) {
        super(bindingComponent, root, 0);
        this.radarWebView = radarWebView;
    }

}
