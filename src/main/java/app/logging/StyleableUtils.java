/*
 * Groups several unrelated static helpers in one final class: arrays of Android attribute resource
 * IDs for styled views, named marker constants and two boolean state boxes, and small helpers for
 * nullable-Boolean/byte conversion, null-tolerant equality, suppressed-exception attachment, state
 * unwrapping and UTF-8 byte classification. The class also implements two callback interfaces,
 * through four empty lifecycle hooks and a getInstance method that forwards to a static call
 * chain. Every field is static final and is assigned once, in textual order, while the class
 * initializes. The only pair of helpers meant to be used together is the Boolean/byte conversion,
 * whose two directions are inverses over the three values the encoder produces.
 */
package app.logging;

import callbacks.LifecycleCallbacks;
import kotlin.jvm.internal.Intrinsics;
import markers.NamedMarker;
import shared.SharedHelper;
import state.IncompleteState;
import state.InitialState;
import state.StateBox;
import suppliers.ValueSupplier;

/**
 * Both interfaces are satisfied only by the four hooks and getInstance; every other member is
 * static and can be used without touching INSTANCE.
 */
public final class StyleableUtils implements LifecycleCallbacks, ValueSupplier {

    /**
     * This hook and the other three lifecycle hooks have empty bodies, so they can be called in
     * any order, any number of times, without changing anything; no set-up has to happen before
     * the static helpers are used.
     */
    @Override
    public final void onCreate() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }
    /**
     * Static initializers run in textual order, so this helper is created before INSTANCE and
     * before every array, marker and box further down.
     */
    public static final SharedHelper sharedHelper = new SharedHelper();
    /**
     * The shared instance is built while the class is still initializing, before the arrays,
     * markers and boxes below are assigned. This works only because the implicit constructor reads
     * none of those fields; a constructor that did read them would see null.
     */
    public static final StyleableUtils INSTANCE = new StyleableUtils();

    /**
     * Every array below holds attribute resource IDs. When an array is passed to
     * obtainStyledAttributes, each attribute's value comes back at the same index as its position
     * in the array: here layout_scrollEffect is at 0 and layout_scrollFlags at 1. Inserting or
     * reordering entries therefore shifts the index of every later attribute for any reader that
     * uses fixed positions. Mixed arrays list android.R.attr entries ahead of the app's own
     * attributes. Framework IDs are numerically lower, so this ordering keeps each array
     * ascending.
     */
    public static final int[] appBarLayoutLayoutAttrs = {
            com.weather.radar.liveforecast.livewidget.R.attr.layout_scrollEffect,
            com.weather.radar.liveforecast.livewidget.R.attr.layout_scrollFlags,
            com.weather.radar.liveforecast.livewidget.R.attr.layout_scrollInterpolator
    };
    /**
     * Twelve app attributes, from backgroundColor at 0 to verticalOffsetWithText at 11. Each
     * ...WithText entry sits directly after its plain counterpart: horizontalOffset is at 6 and
     * horizontalOffsetWithText at 7, verticalOffset at 10 and verticalOffsetWithText at 11.
     */
    public static final int[] badgeAttrs = {
            com.weather.radar.liveforecast.livewidget.R.attr.backgroundColor,
            com.weather.radar.liveforecast.livewidget.R.attr.badgeGravity,
            com.weather.radar.liveforecast.livewidget.R.attr.badgeRadius,
            com.weather.radar.liveforecast.livewidget.R.attr.badgeTextColor,
            com.weather.radar.liveforecast.livewidget.R.attr.badgeWidePadding,
            com.weather.radar.liveforecast.livewidget.R.attr.badgeWithTextRadius,
            com.weather.radar.liveforecast.livewidget.R.attr.horizontalOffset,
            com.weather.radar.liveforecast.livewidget.R.attr.horizontalOffsetWithText,
            com.weather.radar.liveforecast.livewidget.R.attr.maxCharacterCount,
            com.weather.radar.liveforecast.livewidget.R.attr.number,
            com.weather.radar.liveforecast.livewidget.R.attr.verticalOffset,
            com.weather.radar.liveforecast.livewidget.R.attr.verticalOffsetWithText
    };
    /**
     * Two entries: the framework minHeight at index 0 and one app attribute at index 1.
     */
    public static final int[] carouselLayoutAttrs = {
            android.R.attr.minHeight,
            com.weather.radar.liveforecast.livewidget.R.attr.itemHorizontalTranslationEnabled
    };
    /**
     * 22 entries. Indexes 0 to 2 hold the framework maxWidth, maxHeight and elevation; then 19 app
     * attributes run from backgroundTint at 3 to shapeAppearanceOverlay at 21. This framework
     * elevation is a different ID from the app elevation used in materialButtonAttrs,
     * bottomNavigationAttrs and snackbarAttrs.
     */
    public static final int[] bottomSheetBehaviorAttrs = {
            android.R.attr.maxWidth,
            android.R.attr.maxHeight,
            android.R.attr.elevation,
            com.weather.radar.liveforecast.livewidget.R.attr.backgroundTint,
            com.weather.radar.liveforecast.livewidget.R.attr.behavior_draggable,
            com.weather.radar.liveforecast.livewidget.R.attr.behavior_expandedOffset,
            com.weather.radar.liveforecast.livewidget.R.attr.behavior_fitToContents,
            com.weather.radar.liveforecast.livewidget.R.attr.behavior_halfExpandedRatio,
            com.weather.radar.liveforecast.livewidget.R.attr.behavior_hideable,
            com.weather.radar.liveforecast.livewidget.R.attr.behavior_peekHeight,
            com.weather.radar.liveforecast.livewidget.R.attr.behavior_saveFlags,
            com.weather.radar.liveforecast.livewidget.R.attr.behavior_skipCollapsed,
            com.weather.radar.liveforecast.livewidget.R.attr.gestureInsetBottomIgnored,
            com.weather.radar.liveforecast.livewidget.R.attr.marginLeftSystemWindowInsets,
            com.weather.radar.liveforecast.livewidget.R.attr.marginRightSystemWindowInsets,
            com.weather.radar.liveforecast.livewidget.R.attr.marginTopSystemWindowInsets,
            com.weather.radar.liveforecast.livewidget.R.attr.paddingBottomSystemWindowInsets,
            com.weather.radar.liveforecast.livewidget.R.attr.paddingLeftSystemWindowInsets,
            com.weather.radar.liveforecast.livewidget.R.attr.paddingRightSystemWindowInsets,
            com.weather.radar.liveforecast.livewidget.R.attr.paddingTopSystemWindowInsets,
            com.weather.radar.liveforecast.livewidget.R.attr.shapeAppearance,
            com.weather.radar.liveforecast.livewidget.R.attr.shapeAppearanceOverlay
    };
    /**
     * 13 entries, with the framework minWidth and minHeight at 0 and 1. contentPadding at 8 is
     * followed by its four per-side variants at 9 to 12, in the order bottom, left, right, top.
     */
    public static final int[] cardViewAttrs = {
            android.R.attr.minWidth,
            android.R.attr.minHeight,
            com.weather.radar.liveforecast.livewidget.R.attr.cardBackgroundColor,
            com.weather.radar.liveforecast.livewidget.R.attr.cardCornerRadius,
            com.weather.radar.liveforecast.livewidget.R.attr.cardElevation,
            com.weather.radar.liveforecast.livewidget.R.attr.cardMaxElevation,
            com.weather.radar.liveforecast.livewidget.R.attr.cardPreventCornerOverlap,
            com.weather.radar.liveforecast.livewidget.R.attr.cardUseCompatPadding,
            com.weather.radar.liveforecast.livewidget.R.attr.contentPadding,
            com.weather.radar.liveforecast.livewidget.R.attr.contentPaddingBottom,
            com.weather.radar.liveforecast.livewidget.R.attr.contentPaddingLeft,
            com.weather.radar.liveforecast.livewidget.R.attr.contentPaddingRight,
            com.weather.radar.liveforecast.livewidget.R.attr.contentPaddingTop
    };
    /**
     * 42 entries, the second longest array after textInputLayoutAttrs. Seven framework attributes
     * run from textAppearance at 0 to checkable at 6; app attributes follow from checkedIcon at 7
     * to textStartPadding at 41.
     */
    public static final int[] chipAttrs = {
            android.R.attr.textAppearance,
            android.R.attr.textSize,
            android.R.attr.textColor,
            android.R.attr.ellipsize,
            android.R.attr.maxWidth,
            android.R.attr.text,
            android.R.attr.checkable,
            com.weather.radar.liveforecast.livewidget.R.attr.checkedIcon,
            com.weather.radar.liveforecast.livewidget.R.attr.checkedIconEnabled,
            com.weather.radar.liveforecast.livewidget.R.attr.checkedIconTint,
            com.weather.radar.liveforecast.livewidget.R.attr.checkedIconVisible,
            com.weather.radar.liveforecast.livewidget.R.attr.chipBackgroundColor,
            com.weather.radar.liveforecast.livewidget.R.attr.chipCornerRadius,
            com.weather.radar.liveforecast.livewidget.R.attr.chipEndPadding,
            com.weather.radar.liveforecast.livewidget.R.attr.chipIcon,
            com.weather.radar.liveforecast.livewidget.R.attr.chipIconEnabled,
            com.weather.radar.liveforecast.livewidget.R.attr.chipIconSize,
            com.weather.radar.liveforecast.livewidget.R.attr.chipIconTint,
            com.weather.radar.liveforecast.livewidget.R.attr.chipIconVisible,
            com.weather.radar.liveforecast.livewidget.R.attr.chipMinHeight,
            com.weather.radar.liveforecast.livewidget.R.attr.chipMinTouchTargetSize,
            com.weather.radar.liveforecast.livewidget.R.attr.chipStartPadding,
            com.weather.radar.liveforecast.livewidget.R.attr.chipStrokeColor,
            com.weather.radar.liveforecast.livewidget.R.attr.chipStrokeWidth,
            com.weather.radar.liveforecast.livewidget.R.attr.chipSurfaceColor,
            com.weather.radar.liveforecast.livewidget.R.attr.closeIcon,
            com.weather.radar.liveforecast.livewidget.R.attr.closeIconEnabled,
            com.weather.radar.liveforecast.livewidget.R.attr.closeIconEndPadding,
            com.weather.radar.liveforecast.livewidget.R.attr.closeIconSize,
            com.weather.radar.liveforecast.livewidget.R.attr.closeIconStartPadding,
            com.weather.radar.liveforecast.livewidget.R.attr.closeIconTint,
            com.weather.radar.liveforecast.livewidget.R.attr.closeIconVisible,
            com.weather.radar.liveforecast.livewidget.R.attr.ensureMinTouchTargetSize,
            com.weather.radar.liveforecast.livewidget.R.attr.hideMotionSpec,
            com.weather.radar.liveforecast.livewidget.R.attr.iconEndPadding,
            com.weather.radar.liveforecast.livewidget.R.attr.iconStartPadding,
            com.weather.radar.liveforecast.livewidget.R.attr.rippleColor,
            com.weather.radar.liveforecast.livewidget.R.attr.shapeAppearance,
            com.weather.radar.liveforecast.livewidget.R.attr.shapeAppearanceOverlay,
            com.weather.radar.liveforecast.livewidget.R.attr.showMotionSpec,
            com.weather.radar.liveforecast.livewidget.R.attr.textEndPadding,
            com.weather.radar.liveforecast.livewidget.R.attr.textStartPadding
    };
    /**
     * Seven app attributes. selectionRequired is at 4 and singleSelection at 6 here, but the same
     * IDs sit at 1 and 2 in materialButtonToggleGroupAttrs, so an index that is valid for one
     * array cannot be reused for the other.
     */
    public static final int[] chipGroupAttrs = {
            com.weather.radar.liveforecast.livewidget.R.attr.checkedChip,
            com.weather.radar.liveforecast.livewidget.R.attr.chipSpacing,
            com.weather.radar.liveforecast.livewidget.R.attr.chipSpacingHorizontal,
            com.weather.radar.liveforecast.livewidget.R.attr.chipSpacingVertical,
            com.weather.radar.liveforecast.livewidget.R.attr.selectionRequired,
            com.weather.radar.liveforecast.livewidget.R.attr.singleLine,
            com.weather.radar.liveforecast.livewidget.R.attr.singleSelection
    };
    public static final int[] clockFaceAttrs = {
            com.weather.radar.liveforecast.livewidget.R.attr.clockFaceBackgroundColor,
            com.weather.radar.liveforecast.livewidget.R.attr.clockNumberTextColor
    };
    /**
     * materialCircleRadius at index 1 is the same ID that makes up the whole of circleImageAttrs,
     * where it is at index 0.
     */
    public static final int[] clockSelectorAttrs = {
            com.weather.radar.liveforecast.livewidget.R.attr.clockHandColor,
            com.weather.radar.liveforecast.livewidget.R.attr.materialCircleRadius,
            com.weather.radar.liveforecast.livewidget.R.attr.selectorSize
    };
    /**
     * behavior_autoHide is at index 0 both here and in fabBehaviorAttrs; this array adds
     * behavior_autoShrink at 1.
     */
    public static final int[] extendableFabAttrs = {
            com.weather.radar.liveforecast.livewidget.R.attr.behavior_autoHide,
            com.weather.radar.liveforecast.livewidget.R.attr.behavior_autoShrink
    };
    public static final int[] fabBehaviorAttrs = {
            com.weather.radar.liveforecast.livewidget.R.attr.behavior_autoHide
    };
    public static final int[] flowLayoutAttrs = {
            com.weather.radar.liveforecast.livewidget.R.attr.itemSpacing,
            com.weather.radar.liveforecast.livewidget.R.attr.lineSpacing
    };
    /**
     * Framework foreground and foregroundGravity at 0 and 1, then the app attribute
     * foregroundInsidePadding at 2.
     */
    public static final int[] foregroundAttrs = {
            android.R.attr.foreground,
            android.R.attr.foregroundGravity,
            com.weather.radar.liveforecast.livewidget.R.attr.foregroundInsidePadding
    };
    /**
     * The framework inputType leads at 0; the two app simple-item attributes follow at 1 and 2.
     */
    public static final int[] dropdownAttrs = {
            android.R.attr.inputType,
            com.weather.radar.liveforecast.livewidget.R.attr.simpleItemLayout,
            com.weather.radar.liveforecast.livewidget.R.attr.simpleItems
    };
    /**
     * 21 entries. The framework background, four insets and checkable fill 0 to 5, with the insets
     * in the order left, right, top, bottom at 1 to 4. App attributes run from backgroundTint at 6
     * to strokeWidth at 20.
     */
    public static final int[] materialButtonAttrs = {
            android.R.attr.background,
            android.R.attr.insetLeft,
            android.R.attr.insetRight,
            android.R.attr.insetTop,
            android.R.attr.insetBottom,
            android.R.attr.checkable,
            com.weather.radar.liveforecast.livewidget.R.attr.backgroundTint,
            com.weather.radar.liveforecast.livewidget.R.attr.backgroundTintMode,
            com.weather.radar.liveforecast.livewidget.R.attr.cornerRadius,
            com.weather.radar.liveforecast.livewidget.R.attr.elevation,
            com.weather.radar.liveforecast.livewidget.R.attr.icon,
            com.weather.radar.liveforecast.livewidget.R.attr.iconGravity,
            com.weather.radar.liveforecast.livewidget.R.attr.iconPadding,
            com.weather.radar.liveforecast.livewidget.R.attr.iconSize,
            com.weather.radar.liveforecast.livewidget.R.attr.iconTint,
            com.weather.radar.liveforecast.livewidget.R.attr.iconTintMode,
            com.weather.radar.liveforecast.livewidget.R.attr.rippleColor,
            com.weather.radar.liveforecast.livewidget.R.attr.shapeAppearance,
            com.weather.radar.liveforecast.livewidget.R.attr.shapeAppearanceOverlay,
            com.weather.radar.liveforecast.livewidget.R.attr.strokeColor,
            com.weather.radar.liveforecast.livewidget.R.attr.strokeWidth
    };
    /**
     * Three app attributes: checkedButton at 0, selectionRequired at 1 and singleSelection at 2.
     */
    public static final int[] materialButtonToggleGroupAttrs = {
            com.weather.radar.liveforecast.livewidget.R.attr.checkedButton,
            com.weather.radar.liveforecast.livewidget.R.attr.selectionRequired,
            com.weather.radar.liveforecast.livewidget.R.attr.singleSelection
    };
    /**
     * Ten entries with the framework windowFullscreen at 0. The four day styles fill 1 to 4,
     * nestedScrollable and rangeFillColor sit at 5 and 6, and the three year styles fill 7 to 9.
     */
    public static final int[] calendarAttrs = {
            android.R.attr.windowFullscreen,
            com.weather.radar.liveforecast.livewidget.R.attr.dayInvalidStyle,
            com.weather.radar.liveforecast.livewidget.R.attr.daySelectedStyle,
            com.weather.radar.liveforecast.livewidget.R.attr.dayStyle,
            com.weather.radar.liveforecast.livewidget.R.attr.dayTodayStyle,
            com.weather.radar.liveforecast.livewidget.R.attr.nestedScrollable,
            com.weather.radar.liveforecast.livewidget.R.attr.rangeFillColor,
            com.weather.radar.liveforecast.livewidget.R.attr.yearSelectedStyle,
            com.weather.radar.liveforecast.livewidget.R.attr.yearStyle,
            com.weather.radar.liveforecast.livewidget.R.attr.yearTodayStyle
    };
    /**
     * Ten entries. The four framework insets fill 0 to 3 in the same left, right, top, bottom
     * order that materialButtonAttrs uses at 1 to 4; six app item attributes follow at 4 to 9.
     */
    public static final int[] menuItemAttrs = {
            android.R.attr.insetLeft,
            android.R.attr.insetRight,
            android.R.attr.insetTop,
            android.R.attr.insetBottom,
            com.weather.radar.liveforecast.livewidget.R.attr.itemFillColor,
            com.weather.radar.liveforecast.livewidget.R.attr.itemShapeAppearance,
            com.weather.radar.liveforecast.livewidget.R.attr.itemShapeAppearanceOverlay,
            com.weather.radar.liveforecast.livewidget.R.attr.itemStrokeColor,
            com.weather.radar.liveforecast.livewidget.R.attr.itemStrokeWidth,
            com.weather.radar.liveforecast.livewidget.R.attr.itemTextColor
    };
    /**
     * 13 entries, with the framework checkable at 0. The state attribute state_dragged sits at 10,
     * between shapeAppearanceOverlay at 9 and strokeColor at 11.
     */
    public static final int[] materialCardAttrs = {
            android.R.attr.checkable,
            com.weather.radar.liveforecast.livewidget.R.attr.cardForegroundColor,
            com.weather.radar.liveforecast.livewidget.R.attr.checkedIcon,
            com.weather.radar.liveforecast.livewidget.R.attr.checkedIconGravity,
            com.weather.radar.liveforecast.livewidget.R.attr.checkedIconMargin,
            com.weather.radar.liveforecast.livewidget.R.attr.checkedIconSize,
            com.weather.radar.liveforecast.livewidget.R.attr.checkedIconTint,
            com.weather.radar.liveforecast.livewidget.R.attr.rippleColor,
            com.weather.radar.liveforecast.livewidget.R.attr.shapeAppearance,
            com.weather.radar.liveforecast.livewidget.R.attr.shapeAppearanceOverlay,
            com.weather.radar.liveforecast.livewidget.R.attr.state_dragged,
            com.weather.radar.liveforecast.livewidget.R.attr.strokeColor,
            com.weather.radar.liveforecast.livewidget.R.attr.strokeWidth
    };
    /**
     * buttonTint is at index 0 both here and in compoundButtonAttrs. useMaterialThemeColors is at
     * 2 here but at 1 there, because centerIfNoTextEnabled sits between the two only in this
     * array.
     */
    public static final int[] checkboxAttrs = {
            com.weather.radar.liveforecast.livewidget.R.attr.buttonTint,
            com.weather.radar.liveforecast.livewidget.R.attr.centerIfNoTextEnabled,
            com.weather.radar.liveforecast.livewidget.R.attr.useMaterialThemeColors
    };
    public static final int[] compoundButtonAttrs = {
            com.weather.radar.liveforecast.livewidget.R.attr.buttonTint,
            com.weather.radar.liveforecast.livewidget.R.attr.useMaterialThemeColors
    };
    /**
     * Just the shape pair, shapeAppearance at 0 and shapeAppearanceOverlay at 1. The same two IDs
     * also appear at other indexes in several arrays, for example at 8 and 9 in materialCardAttrs
     * and at 37 and 38 in chipAttrs.
     */
    public static final int[] shapeableImageAttrs = {
            com.weather.radar.liveforecast.livewidget.R.attr.shapeAppearance,
            com.weather.radar.liveforecast.livewidget.R.attr.shapeAppearanceOverlay
    };
    /**
     * Holds both the framework lineHeight at 1 and the app attribute of the same name at 2. These
     * are distinct IDs, so each index has to be checked on its own.
     */
    public static final int[] lineHeightSpanAttrs = {
            android.R.attr.letterSpacing,
            android.R.attr.lineHeight,
            com.weather.radar.liveforecast.livewidget.R.attr.lineHeight
    };
    /**
     * Same layout as lineHeightSpanAttrs, except that index 0 is the framework textAppearance
     * instead of letterSpacing.
     */
    public static final int[] lineHeightTextAttrs = {
            android.R.attr.textAppearance,
            android.R.attr.lineHeight,
            com.weather.radar.liveforecast.livewidget.R.attr.lineHeight
    };
    /**
     * Five app attributes, from logoAdjustViewBounds at 0 to titleCentered at 4.
     */
    public static final int[] toolbarAttrs = {
            com.weather.radar.liveforecast.livewidget.R.attr.logoAdjustViewBounds,
            com.weather.radar.liveforecast.livewidget.R.attr.logoScaleType,
            com.weather.radar.liveforecast.livewidget.R.attr.navigationIconTint,
            com.weather.radar.liveforecast.livewidget.R.attr.subtitleCentered,
            com.weather.radar.liveforecast.livewidget.R.attr.titleCentered
    };
    /**
     * Framework height, width and color at 0 to 2, then the app attributes marginHorizontal and
     * shapeAppearance at 3 and 4.
     */
    public static final int[] dividerAttrs = {
            android.R.attr.height,
            android.R.attr.width,
            android.R.attr.color,
            com.weather.radar.liveforecast.livewidget.R.attr.marginHorizontal,
            com.weather.radar.liveforecast.livewidget.R.attr.shapeAppearance
    };
    /**
     * 14 app attributes, with backgroundTint at 0, elevation at 1 and menu last at 13.
     */
    public static final int[] bottomNavigationAttrs = {
            com.weather.radar.liveforecast.livewidget.R.attr.backgroundTint,
            com.weather.radar.liveforecast.livewidget.R.attr.elevation,
            com.weather.radar.liveforecast.livewidget.R.attr.itemActiveIndicatorStyle,
            com.weather.radar.liveforecast.livewidget.R.attr.itemBackground,
            com.weather.radar.liveforecast.livewidget.R.attr.itemIconSize,
            com.weather.radar.liveforecast.livewidget.R.attr.itemIconTint,
            com.weather.radar.liveforecast.livewidget.R.attr.itemPaddingBottom,
            com.weather.radar.liveforecast.livewidget.R.attr.itemPaddingTop,
            com.weather.radar.liveforecast.livewidget.R.attr.itemRippleColor,
            com.weather.radar.liveforecast.livewidget.R.attr.itemTextAppearanceActive,
            com.weather.radar.liveforecast.livewidget.R.attr.itemTextAppearanceInactive,
            com.weather.radar.liveforecast.livewidget.R.attr.itemTextColor,
            com.weather.radar.liveforecast.livewidget.R.attr.labelVisibilityMode,
            com.weather.radar.liveforecast.livewidget.R.attr.menu
    };
    /**
     * A one-element array, so its only attribute is always at index 0.
     */
    public static final int[] circleImageAttrs = {
            com.weather.radar.liveforecast.livewidget.R.attr.materialCircleRadius
    };
    /**
     * A one-element array; behavior_overlapTop is always at index 0.
     */
    public static final int[] bottomSheetOverlayAttrs = {
            com.weather.radar.liveforecast.livewidget.R.attr.behavior_overlapTop
    };
    /**
     * Ten corner attributes. cornerFamily is at 0, with its per-corner variants at 1 to 4;
     * cornerSize is at 5, with its per-corner variants at 6 to 9. Both groups list corners as
     * bottom-left, bottom-right, top-left, top-right.
     */
    public static final int[] shapeAttrs = {
            com.weather.radar.liveforecast.livewidget.R.attr.cornerFamily,
            com.weather.radar.liveforecast.livewidget.R.attr.cornerFamilyBottomLeft,
            com.weather.radar.liveforecast.livewidget.R.attr.cornerFamilyBottomRight,
            com.weather.radar.liveforecast.livewidget.R.attr.cornerFamilyTopLeft,
            com.weather.radar.liveforecast.livewidget.R.attr.cornerFamilyTopRight,
            com.weather.radar.liveforecast.livewidget.R.attr.cornerSize,
            com.weather.radar.liveforecast.livewidget.R.attr.cornerSizeBottomLeft,
            com.weather.radar.liveforecast.livewidget.R.attr.cornerSizeBottomRight,
            com.weather.radar.liveforecast.livewidget.R.attr.cornerSizeTopLeft,
            com.weather.radar.liveforecast.livewidget.R.attr.cornerSizeTopRight
    };
    /**
     * Eight entries: the framework maxWidth at 0, then app attributes from actionTextColorAlpha at
     * 1 to maxActionInlineWidth at 7.
     */
    public static final int[] snackbarAttrs = {
            android.R.attr.maxWidth,
            com.weather.radar.liveforecast.livewidget.R.attr.actionTextColorAlpha,
            com.weather.radar.liveforecast.livewidget.R.attr.animationMode,
            com.weather.radar.liveforecast.livewidget.R.attr.backgroundOverlayColorAlpha,
            com.weather.radar.liveforecast.livewidget.R.attr.backgroundTint,
            com.weather.radar.liveforecast.livewidget.R.attr.backgroundTintMode,
            com.weather.radar.liveforecast.livewidget.R.attr.elevation,
            com.weather.radar.liveforecast.livewidget.R.attr.maxActionInlineWidth
    };
    /**
     * The only array made up entirely of framework attributes: icon, layout and text at 0 to 2.
     */
    public static final int[] tabItemAttrs = {
            android.R.attr.icon,
            android.R.attr.layout,
            android.R.attr.text
    };
    /**
     * 26 app attributes, from tabBackground at 0 to tabUnboundedRipple at 25. The padding group
     * runs from tabPadding at 16 to tabPaddingTop at 20.
     */
    public static final int[] tabLayoutAttrs = {
            com.weather.radar.liveforecast.livewidget.R.attr.tabBackground,
            com.weather.radar.liveforecast.livewidget.R.attr.tabContentStart,
            com.weather.radar.liveforecast.livewidget.R.attr.tabGravity,
            com.weather.radar.liveforecast.livewidget.R.attr.tabIconTint,
            com.weather.radar.liveforecast.livewidget.R.attr.tabIconTintMode,
            com.weather.radar.liveforecast.livewidget.R.attr.tabIndicator,
            com.weather.radar.liveforecast.livewidget.R.attr.tabIndicatorAnimationDuration,
            com.weather.radar.liveforecast.livewidget.R.attr.tabIndicatorAnimationMode,
            com.weather.radar.liveforecast.livewidget.R.attr.tabIndicatorColor,
            com.weather.radar.liveforecast.livewidget.R.attr.tabIndicatorFullWidth,
            com.weather.radar.liveforecast.livewidget.R.attr.tabIndicatorGravity,
            com.weather.radar.liveforecast.livewidget.R.attr.tabIndicatorHeight,
            com.weather.radar.liveforecast.livewidget.R.attr.tabInlineLabel,
            com.weather.radar.liveforecast.livewidget.R.attr.tabMaxWidth,
            com.weather.radar.liveforecast.livewidget.R.attr.tabMinWidth,
            com.weather.radar.liveforecast.livewidget.R.attr.tabMode,
            com.weather.radar.liveforecast.livewidget.R.attr.tabPadding,
            com.weather.radar.liveforecast.livewidget.R.attr.tabPaddingBottom,
            com.weather.radar.liveforecast.livewidget.R.attr.tabPaddingEnd,
            com.weather.radar.liveforecast.livewidget.R.attr.tabPaddingStart,
            com.weather.radar.liveforecast.livewidget.R.attr.tabPaddingTop,
            com.weather.radar.liveforecast.livewidget.R.attr.tabRippleColor,
            com.weather.radar.liveforecast.livewidget.R.attr.tabSelectedTextColor,
            com.weather.radar.liveforecast.livewidget.R.attr.tabTextAppearance,
            com.weather.radar.liveforecast.livewidget.R.attr.tabTextColor,
            com.weather.radar.liveforecast.livewidget.R.attr.tabUnboundedRipple
    };
    /**
     * 16 entries: twelve framework attributes at 0 to 11, then four app attributes at 12 to 15.
     * fontFamily appears twice, as separate IDs: the framework one at 10 and the app one at 12.
     */
    public static final int[] textAppearanceAttrs = {
            android.R.attr.textSize,
            android.R.attr.typeface,
            android.R.attr.textStyle,
            android.R.attr.textColor,
            android.R.attr.textColorHint,
            android.R.attr.textColorLink,
            android.R.attr.shadowColor,
            android.R.attr.shadowDx,
            android.R.attr.shadowDy,
            android.R.attr.shadowRadius,
            android.R.attr.fontFamily,
            android.R.attr.textFontWeight,
            com.weather.radar.liveforecast.livewidget.R.attr.fontFamily,
            com.weather.radar.liveforecast.livewidget.R.attr.fontVariationSettings,
            com.weather.radar.liveforecast.livewidget.R.attr.textAllCaps,
            com.weather.radar.liveforecast.livewidget.R.attr.textLocale
    };
    /**
     * A one-element array; its single flag is always at index 0.
     */
    public static final int[] textInputLayoutFocusedAttrs = {
            com.weather.radar.liveforecast.livewidget.R.attr.textInputLayoutFocusedRectEnabled
    };
    /**
     * The longest array, with 67 entries. Seven framework attributes fill 0 to 6, from enabled to
     * minEms; 60 app attributes follow, from boxBackgroundColor at 7 to suffixTextColor at 66.
     */
    public static final int[] textInputLayoutAttrs = {
            android.R.attr.enabled,
            android.R.attr.textColorHint,
            android.R.attr.maxWidth,
            android.R.attr.minWidth,
            android.R.attr.hint,
            android.R.attr.maxEms,
            android.R.attr.minEms,
            com.weather.radar.liveforecast.livewidget.R.attr.boxBackgroundColor,
            com.weather.radar.liveforecast.livewidget.R.attr.boxBackgroundMode,
            com.weather.radar.liveforecast.livewidget.R.attr.boxCollapsedPaddingTop,
            com.weather.radar.liveforecast.livewidget.R.attr.boxCornerRadiusBottomEnd,
            com.weather.radar.liveforecast.livewidget.R.attr.boxCornerRadiusBottomStart,
            com.weather.radar.liveforecast.livewidget.R.attr.boxCornerRadiusTopEnd,
            com.weather.radar.liveforecast.livewidget.R.attr.boxCornerRadiusTopStart,
            com.weather.radar.liveforecast.livewidget.R.attr.boxStrokeColor,
            com.weather.radar.liveforecast.livewidget.R.attr.boxStrokeErrorColor,
            com.weather.radar.liveforecast.livewidget.R.attr.boxStrokeWidth,
            com.weather.radar.liveforecast.livewidget.R.attr.boxStrokeWidthFocused,
            com.weather.radar.liveforecast.livewidget.R.attr.counterEnabled,
            com.weather.radar.liveforecast.livewidget.R.attr.counterMaxLength,
            com.weather.radar.liveforecast.livewidget.R.attr.counterOverflowTextAppearance,
            com.weather.radar.liveforecast.livewidget.R.attr.counterOverflowTextColor,
            com.weather.radar.liveforecast.livewidget.R.attr.counterTextAppearance,
            com.weather.radar.liveforecast.livewidget.R.attr.counterTextColor,
            com.weather.radar.liveforecast.livewidget.R.attr.endIconCheckable,
            com.weather.radar.liveforecast.livewidget.R.attr.endIconContentDescription,
            com.weather.radar.liveforecast.livewidget.R.attr.endIconDrawable,
            com.weather.radar.liveforecast.livewidget.R.attr.endIconMode,
            com.weather.radar.liveforecast.livewidget.R.attr.endIconTint,
            com.weather.radar.liveforecast.livewidget.R.attr.endIconTintMode,
            com.weather.radar.liveforecast.livewidget.R.attr.errorContentDescription,
            com.weather.radar.liveforecast.livewidget.R.attr.errorEnabled,
            com.weather.radar.liveforecast.livewidget.R.attr.errorIconDrawable,
            com.weather.radar.liveforecast.livewidget.R.attr.errorIconTint,
            com.weather.radar.liveforecast.livewidget.R.attr.errorIconTintMode,
            com.weather.radar.liveforecast.livewidget.R.attr.errorTextAppearance,
            com.weather.radar.liveforecast.livewidget.R.attr.errorTextColor,
            com.weather.radar.liveforecast.livewidget.R.attr.expandedHintEnabled,
            com.weather.radar.liveforecast.livewidget.R.attr.helperText,
            com.weather.radar.liveforecast.livewidget.R.attr.helperTextEnabled,
            com.weather.radar.liveforecast.livewidget.R.attr.helperTextTextAppearance,
            com.weather.radar.liveforecast.livewidget.R.attr.helperTextTextColor,
            com.weather.radar.liveforecast.livewidget.R.attr.hintAnimationEnabled,
            com.weather.radar.liveforecast.livewidget.R.attr.hintEnabled,
            com.weather.radar.liveforecast.livewidget.R.attr.hintTextAppearance,
            com.weather.radar.liveforecast.livewidget.R.attr.hintTextColor,
            com.weather.radar.liveforecast.livewidget.R.attr.passwordToggleContentDescription,
            com.weather.radar.liveforecast.livewidget.R.attr.passwordToggleDrawable,
            com.weather.radar.liveforecast.livewidget.R.attr.passwordToggleEnabled,
            com.weather.radar.liveforecast.livewidget.R.attr.passwordToggleTint,
            com.weather.radar.liveforecast.livewidget.R.attr.passwordToggleTintMode,
            com.weather.radar.liveforecast.livewidget.R.attr.placeholderText,
            com.weather.radar.liveforecast.livewidget.R.attr.placeholderTextAppearance,
            com.weather.radar.liveforecast.livewidget.R.attr.placeholderTextColor,
            com.weather.radar.liveforecast.livewidget.R.attr.prefixText,
            com.weather.radar.liveforecast.livewidget.R.attr.prefixTextAppearance,
            com.weather.radar.liveforecast.livewidget.R.attr.prefixTextColor,
            com.weather.radar.liveforecast.livewidget.R.attr.shapeAppearance,
            com.weather.radar.liveforecast.livewidget.R.attr.shapeAppearanceOverlay,
            com.weather.radar.liveforecast.livewidget.R.attr.startIconCheckable,
            com.weather.radar.liveforecast.livewidget.R.attr.startIconContentDescription,
            com.weather.radar.liveforecast.livewidget.R.attr.startIconDrawable,
            com.weather.radar.liveforecast.livewidget.R.attr.startIconTint,
            com.weather.radar.liveforecast.livewidget.R.attr.startIconTintMode,
            com.weather.radar.liveforecast.livewidget.R.attr.suffixText,
            com.weather.radar.liveforecast.livewidget.R.attr.suffixTextAppearance,
            com.weather.radar.liveforecast.livewidget.R.attr.suffixTextColor
    };
    /**
     * The framework textAppearance at 0, followed by the two app enforce flags at 1 and 2.
     */
    public static final int[] materialTextViewAttrs = {
            android.R.attr.textAppearance,
            com.weather.radar.liveforecast.livewidget.R.attr.enforceMaterialTheme,
            com.weather.radar.liveforecast.livewidget.R.attr.enforceTextAppearance
    };

    /**
     * Nothing is cached here. Each call goes through the static call chain and returns whatever it
     * yields.
     */
    @Override
    public final Object getInstance() {
        // The chain's result gets no null check or cast, so whatever it yields, null included,
        // reaches the caller typed as Object.
        return com.google.android.gms.internal.measurement.m_2.s.zza().h();
    }

    /**
     * Adds exception to the suppressed list of throwable, skipping the call when both arguments
     * are the same object.
     */
    public static final void addSuppressed(Throwable throwable, Throwable exception) {
        // Both arguments are checked first, so a null argument throws here, naming the parameter,
        // before addSuppressed is reached.
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Throwable.addSuppressed throws IllegalArgumentException when a throwable is asked to
        // suppress itself, so a same-reference pair is skipped without error. The test is
        // reference identity, so any distinct instance is passed on.
        if (throwable != exception) {
            throwable.addSuppressed(exception);
        }
    }

    /**
     * Five marker constants, each built once at class initialization and shared by every reader of
     * these fields. In the shown code, the label string passed to each constructor is the only
     * thing that tells them apart.
     */
    public static final NamedMarker completingAlreadyState = new NamedMarker("COMPLETING_ALREADY");
    public static final NamedMarker completingWaitingChildrenState = new NamedMarker("COMPLETING_WAITING_CHILDREN");
    public static final NamedMarker completingRetryState = new NamedMarker("COMPLETING_RETRY");
    public static final NamedMarker tooLateToCancelState = new NamedMarker("TOO_LATE_TO_CANCEL");
    public static final NamedMarker sealedState = new NamedMarker("SEALED");

    /**
     * Returns the inner state of a StateBox when it has one; otherwise returns the argument
     * unchanged. For example, a StateBox holding an IncompleteState yields that IncompleteState,
     * while a String yields the same String.
     */
    public static final Object unwrapState(Object state) {
        StateBox box;
        // The instanceof test also covers null: null is not a StateBox, so box stays null and null
        // is returned as given.
        if (state instanceof StateBox) {
            box = (StateBox) state;
        } else {
            box = null;
        }
        if (box == null) {
            return state;
        }
        // A StateBox whose inner state is null comes back as the box itself rather than as null.
        // As a result, this method returns null only when its argument was null.
        IncompleteState inner = box.state;
        return inner != null ? inner : state;
    }

    /**
     * Encodes a nullable Boolean as one of three bytes: null gives -1 (0xFF unsigned), TRUE gives
     * 1 and FALSE gives 0. byteToBoolean reverses the mapping exactly for these three values.
     */
    public static byte booleanToByte(Boolean value) {
        int code;
        if (value == null) {
            code = -1;
        } else if (value.booleanValue()) {
            code = 1;
        } else {
            code = 0;
        }
        return (byte) code;
    }

    /**
     * Null-tolerant equality. Two nulls, or the same reference, give true at once. A null first
     * argument with a non-null second gives false without calling equals. A non-null first
     * argument delegates to its equals, which by the Object contract returns false for a null
     * second argument.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }

    /**
     * Decodes the three-way byte made by booleanToByte. 0 gives FALSE, 1 gives TRUE, and every
     * other byte gives null. That covers -1 from booleanToByte(null), and also values that encoder
     * never produces, such as 2 or 127.
     */
    public static Boolean byteToBoolean(byte b) {
        // Zero is tested first and falls through to FALSE. Among the nonzero bytes, only 1 gives
        // TRUE; the rest return null.
        if (b != 0) {
            if (b == 1) {
                return Boolean.TRUE;
            }
            return null;
        }
        return Boolean.FALSE;
    }

    // UTF-8 continuation bytes (0x80..0xBF) are -128..-65 as signed bytes
    public static boolean isSingleOrLeadByte(byte b) {
        // The strict test b > -65 means b >= -64. It is true for unsigned 0x00 to 0x7F (signed 0
        // to 127) and 0xC0 to 0xFF (signed -64 to -1), and false only for continuation bytes.
        // Examples: 0xC3 is -61, giving true; 0xA9 is -87, giving false; 0xBF is -65, giving false
        // because the comparison is strict.
        return b > -65;
    }

    /**
     * Two shared InitialState instances, one for each flag value, created once at the very end of
     * class initialization; callers can reuse them instead of building new ones.
     */
    public static final InitialState falseBox = new InitialState(false);
    public static final InitialState trueBox = new InitialState(true);
}
