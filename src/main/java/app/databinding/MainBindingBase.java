/*
 * Data-binding base for the main screen, keeping its ad container, bottom navigation, content
 * container and toolbar as final fields assigned once from the subclass's mapped views; zero
 * observable local fields are declared to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainBindingBase extends ViewDataBinding
{

    public final FrameLayout adContainer;
    public final BottomNavigationView bottomNavigation;
    public final FrameLayout contentContainer;
    public final Toolbar toolbar;

    public MainBindingBase( Object bindingComponent, View root, FrameLayout adContainer, BottomNavigationView bottomNavigation, FrameLayout contentContainer, Toolbar toolbar )
    {
        super( bindingComponent, root, 0 );
        this.adContainer = adContainer;
        this.bottomNavigation = bottomNavigation;
        this.contentContainer = contentContainer;
        this.toolbar = toolbar;
    }

}
