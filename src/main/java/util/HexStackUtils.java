/*
 * Groups several small helpers on one stateless class: hex conversion between byte arrays and
 * strings, a trimmer that collapses back-to-back repeated blocks of stack frames, a pass-through
 * resource transcoder, thin callback adapters, and tables of styled-attribute resource ids. No
 * instance fields exist, so every instance behaves the same and the shared static instances can be
 * handed to any of the implemented interfaces. The hex functions are inverses for valid input:
 * fromHex("AB") gives the single byte 0xAB, which toLowerHex turns into "ab" and toUpperHex into
 * "AB". No method depends on another having been called first.
 */
package util;

import com.google.android.gms.internal.measurement.m_2;

import kotlin.jvm.internal.Intrinsics;
import config.MeasurementSupplier;
import functions.Action;
import handlers.EventCallback;
import handlers.PendingCall;
import handlers.PrimaryDispatcher;
import handlers.SecondaryDispatcher;
import handlers.SignalListener;
import handlers.ValueSink;
import app.stacktrace.StackTraceTrimmer;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.util.HashMap;

/**
 * Implementing six unrelated interfaces on one class lets a single static instance be passed
 * wherever any of these callbacks is expected; because the class keeps no instance state, which
 * instance is passed changes only object identity, not behavior.
 */
public final class HexStackUtils implements StackTraceTrimmer, ResourceTranscoder, MeasurementSupplier, SignalListener, EventCallback, ValueSink {
    /**
     * Each int array lists attribute resource ids, and an array's position order is the index
     * order of a TypedArray obtained with it, so inserting, removing or reordering an entry shifts
     * the index of every attribute after it.
     */
    public static final int[] actionBarAttrs = {com.weather.radar.liveforecast.livewidget.R.attr.background, com.weather.radar.liveforecast.livewidget.R.attr.backgroundSplit, com.weather.radar.liveforecast.livewidget.R.attr.backgroundStacked, com.weather.radar.liveforecast.livewidget.R.attr.contentInsetEnd, com.weather.radar.liveforecast.livewidget.R.attr.contentInsetEndWithActions, com.weather.radar.liveforecast.livewidget.R.attr.contentInsetLeft, com.weather.radar.liveforecast.livewidget.R.attr.contentInsetRight, com.weather.radar.liveforecast.livewidget.R.attr.contentInsetStart, com.weather.radar.liveforecast.livewidget.R.attr.contentInsetStartWithNavigation, com.weather.radar.liveforecast.livewidget.R.attr.customNavigationLayout, com.weather.radar.liveforecast.livewidget.R.attr.displayOptions, com.weather.radar.liveforecast.livewidget.R.attr.divider, com.weather.radar.liveforecast.livewidget.R.attr.elevation, com.weather.radar.liveforecast.livewidget.R.attr.height, com.weather.radar.liveforecast.livewidget.R.attr.hideOnContentScroll, com.weather.radar.liveforecast.livewidget.R.attr.homeAsUpIndicator, com.weather.radar.liveforecast.livewidget.R.attr.homeLayout, com.weather.radar.liveforecast.livewidget.R.attr.icon, com.weather.radar.liveforecast.livewidget.R.attr.indeterminateProgressStyle, com.weather.radar.liveforecast.livewidget.R.attr.itemPadding, com.weather.radar.liveforecast.livewidget.R.attr.logo, com.weather.radar.liveforecast.livewidget.R.attr.navigationMode, com.weather.radar.liveforecast.livewidget.R.attr.popupTheme, com.weather.radar.liveforecast.livewidget.R.attr.progressBarPadding, com.weather.radar.liveforecast.livewidget.R.attr.progressBarStyle, com.weather.radar.liveforecast.livewidget.R.attr.subtitle, com.weather.radar.liveforecast.livewidget.R.attr.subtitleTextStyle, com.weather.radar.liveforecast.livewidget.R.attr.title, com.weather.radar.liveforecast.livewidget.R.attr.titleTextStyle};
    /**
     * Single-entry tables still need to be arrays, because styled-attribute lookups take an array
     * of ids; the only valid index into the result is 0.
     */
    public static final int[] actionBarLayoutAttrs = {android.R.attr.layout_gravity};
    public static final int[] actionBarView = {android.R.attr.minWidth};
    public static final int[] actionModeAttrs = {com.weather.radar.liveforecast.livewidget.R.attr.background, com.weather.radar.liveforecast.livewidget.R.attr.backgroundSplit, com.weather.radar.liveforecast.livewidget.R.attr.closeItemLayout, com.weather.radar.liveforecast.livewidget.R.attr.height, com.weather.radar.liveforecast.livewidget.R.attr.subtitleTextStyle, com.weather.radar.liveforecast.livewidget.R.attr.titleTextStyle};
    public static final int[] alertDialog = {android.R.attr.layout, com.weather.radar.liveforecast.livewidget.R.attr.buttonIconDimen, com.weather.radar.liveforecast.livewidget.R.attr.buttonPanelSideLayout, com.weather.radar.liveforecast.livewidget.R.attr.listItemLayout, com.weather.radar.liveforecast.livewidget.R.attr.listLayout, com.weather.radar.liveforecast.livewidget.R.attr.multiChoiceItemLayout, com.weather.radar.liveforecast.livewidget.R.attr.showTitle, com.weather.radar.liveforecast.livewidget.R.attr.singleChoiceItemLayout};
    public static final int[] appCompatImageView = {android.R.attr.src, com.weather.radar.liveforecast.livewidget.R.attr.srcCompat, com.weather.radar.liveforecast.livewidget.R.attr.tint, com.weather.radar.liveforecast.livewidget.R.attr.tintMode};
    public static final int[] appCompatSeekBar = {android.R.attr.thumb, com.weather.radar.liveforecast.livewidget.R.attr.tickMark, com.weather.radar.liveforecast.livewidget.R.attr.tickMarkTint, com.weather.radar.liveforecast.livewidget.R.attr.tickMarkTintMode};
    /**
     * Unlike the neighbouring tables, this one holds platform attributes only, so its indices stay
     * fixed even if the app's own attribute set changes.
     */
    public static final int[] appCompatTextHelper = {android.R.attr.textAppearance, android.R.attr.drawableTop, android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight, android.R.attr.drawableStart, android.R.attr.drawableEnd};
    public static final int[] appCompatTextView = {android.R.attr.textAppearance, com.weather.radar.liveforecast.livewidget.R.attr.autoSizeMaxTextSize, com.weather.radar.liveforecast.livewidget.R.attr.autoSizeMinTextSize, com.weather.radar.liveforecast.livewidget.R.attr.autoSizePresetSizes, com.weather.radar.liveforecast.livewidget.R.attr.autoSizeStepGranularity, com.weather.radar.liveforecast.livewidget.R.attr.autoSizeTextType, com.weather.radar.liveforecast.livewidget.R.attr.drawableBottomCompat, com.weather.radar.liveforecast.livewidget.R.attr.drawableEndCompat, com.weather.radar.liveforecast.livewidget.R.attr.drawableLeftCompat, com.weather.radar.liveforecast.livewidget.R.attr.drawableRightCompat, com.weather.radar.liveforecast.livewidget.R.attr.drawableStartCompat, com.weather.radar.liveforecast.livewidget.R.attr.drawableTint, com.weather.radar.liveforecast.livewidget.R.attr.drawableTintMode, com.weather.radar.liveforecast.livewidget.R.attr.drawableTopCompat, com.weather.radar.liveforecast.livewidget.R.attr.emojiCompatEnabled, com.weather.radar.liveforecast.livewidget.R.attr.firstBaselineToTopHeight, com.weather.radar.liveforecast.livewidget.R.attr.fontFamily, com.weather.radar.liveforecast.livewidget.R.attr.fontVariationSettings, com.weather.radar.liveforecast.livewidget.R.attr.lastBaselineToBottomHeight, com.weather.radar.liveforecast.livewidget.R.attr.lineHeight, com.weather.radar.liveforecast.livewidget.R.attr.textAllCaps, com.weather.radar.liveforecast.livewidget.R.attr.textLocale};
    /**
     * This is by far the longest table; with two platform attributes first, every app attribute
     * here sits two positions after its rank among the app entries.
     */
    public static final int[] appCompatTheme = {android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle, com.weather.radar.liveforecast.livewidget.R.attr.actionBarDivider, com.weather.radar.liveforecast.livewidget.R.attr.actionBarItemBackground, com.weather.radar.liveforecast.livewidget.R.attr.actionBarPopupTheme, com.weather.radar.liveforecast.livewidget.R.attr.actionBarSize, com.weather.radar.liveforecast.livewidget.R.attr.actionBarSplitStyle, com.weather.radar.liveforecast.livewidget.R.attr.actionBarStyle, com.weather.radar.liveforecast.livewidget.R.attr.actionBarTabBarStyle, com.weather.radar.liveforecast.livewidget.R.attr.actionBarTabStyle, com.weather.radar.liveforecast.livewidget.R.attr.actionBarTabTextStyle, com.weather.radar.liveforecast.livewidget.R.attr.actionBarTheme, com.weather.radar.liveforecast.livewidget.R.attr.actionBarWidgetTheme, com.weather.radar.liveforecast.livewidget.R.attr.actionButtonStyle, com.weather.radar.liveforecast.livewidget.R.attr.actionDropDownStyle, com.weather.radar.liveforecast.livewidget.R.attr.actionMenuTextAppearance, com.weather.radar.liveforecast.livewidget.R.attr.actionMenuTextColor, com.weather.radar.liveforecast.livewidget.R.attr.actionModeBackground, com.weather.radar.liveforecast.livewidget.R.attr.actionModeCloseButtonStyle, com.weather.radar.liveforecast.livewidget.R.attr.actionModeCloseContentDescription, com.weather.radar.liveforecast.livewidget.R.attr.actionModeCloseDrawable, com.weather.radar.liveforecast.livewidget.R.attr.actionModeCopyDrawable, com.weather.radar.liveforecast.livewidget.R.attr.actionModeCutDrawable, com.weather.radar.liveforecast.livewidget.R.attr.actionModeFindDrawable, com.weather.radar.liveforecast.livewidget.R.attr.actionModePasteDrawable, com.weather.radar.liveforecast.livewidget.R.attr.actionModePopupWindowStyle, com.weather.radar.liveforecast.livewidget.R.attr.actionModeSelectAllDrawable, com.weather.radar.liveforecast.livewidget.R.attr.actionModeShareDrawable, com.weather.radar.liveforecast.livewidget.R.attr.actionModeSplitBackground, com.weather.radar.liveforecast.livewidget.R.attr.actionModeStyle, com.weather.radar.liveforecast.livewidget.R.attr.actionModeTheme, com.weather.radar.liveforecast.livewidget.R.attr.actionModeWebSearchDrawable, com.weather.radar.liveforecast.livewidget.R.attr.actionOverflowButtonStyle, com.weather.radar.liveforecast.livewidget.R.attr.actionOverflowMenuStyle, com.weather.radar.liveforecast.livewidget.R.attr.activityChooserViewStyle, com.weather.radar.liveforecast.livewidget.R.attr.alertDialogButtonGroupStyle, com.weather.radar.liveforecast.livewidget.R.attr.alertDialogCenterButtons, com.weather.radar.liveforecast.livewidget.R.attr.alertDialogStyle, com.weather.radar.liveforecast.livewidget.R.attr.alertDialogTheme, com.weather.radar.liveforecast.livewidget.R.attr.autoCompleteTextViewStyle, com.weather.radar.liveforecast.livewidget.R.attr.borderlessButtonStyle, com.weather.radar.liveforecast.livewidget.R.attr.buttonBarButtonStyle, com.weather.radar.liveforecast.livewidget.R.attr.buttonBarNegativeButtonStyle, com.weather.radar.liveforecast.livewidget.R.attr.buttonBarNeutralButtonStyle, com.weather.radar.liveforecast.livewidget.R.attr.buttonBarPositiveButtonStyle, com.weather.radar.liveforecast.livewidget.R.attr.buttonBarStyle, com.weather.radar.liveforecast.livewidget.R.attr.buttonStyle, com.weather.radar.liveforecast.livewidget.R.attr.buttonStyleSmall, com.weather.radar.liveforecast.livewidget.R.attr.checkboxStyle, com.weather.radar.liveforecast.livewidget.R.attr.checkedTextViewStyle, com.weather.radar.liveforecast.livewidget.R.attr.colorAccent, com.weather.radar.liveforecast.livewidget.R.attr.colorBackgroundFloating, com.weather.radar.liveforecast.livewidget.R.attr.colorButtonNormal, com.weather.radar.liveforecast.livewidget.R.attr.colorControlActivated, com.weather.radar.liveforecast.livewidget.R.attr.colorControlHighlight, com.weather.radar.liveforecast.livewidget.R.attr.colorControlNormal, com.weather.radar.liveforecast.livewidget.R.attr.colorError, com.weather.radar.liveforecast.livewidget.R.attr.colorPrimary, com.weather.radar.liveforecast.livewidget.R.attr.colorPrimaryDark, com.weather.radar.liveforecast.livewidget.R.attr.colorSwitchThumbNormal, com.weather.radar.liveforecast.livewidget.R.attr.controlBackground, com.weather.radar.liveforecast.livewidget.R.attr.dialogCornerRadius, com.weather.radar.liveforecast.livewidget.R.attr.dialogPreferredPadding, com.weather.radar.liveforecast.livewidget.R.attr.dialogTheme, com.weather.radar.liveforecast.livewidget.R.attr.dividerHorizontal, com.weather.radar.liveforecast.livewidget.R.attr.dividerVertical, com.weather.radar.liveforecast.livewidget.R.attr.dropDownListViewStyle, com.weather.radar.liveforecast.livewidget.R.attr.dropdownListPreferredItemHeight, com.weather.radar.liveforecast.livewidget.R.attr.editTextBackground, com.weather.radar.liveforecast.livewidget.R.attr.editTextColor, com.weather.radar.liveforecast.livewidget.R.attr.editTextStyle, com.weather.radar.liveforecast.livewidget.R.attr.homeAsUpIndicator, com.weather.radar.liveforecast.livewidget.R.attr.imageButtonStyle, com.weather.radar.liveforecast.livewidget.R.attr.listChoiceBackgroundIndicator, com.weather.radar.liveforecast.livewidget.R.attr.listChoiceIndicatorMultipleAnimated, com.weather.radar.liveforecast.livewidget.R.attr.listChoiceIndicatorSingleAnimated, com.weather.radar.liveforecast.livewidget.R.attr.listDividerAlertDialog, com.weather.radar.liveforecast.livewidget.R.attr.listMenuViewStyle, com.weather.radar.liveforecast.livewidget.R.attr.listPopupWindowStyle, com.weather.radar.liveforecast.livewidget.R.attr.listPreferredItemHeight, com.weather.radar.liveforecast.livewidget.R.attr.listPreferredItemHeightLarge, com.weather.radar.liveforecast.livewidget.R.attr.listPreferredItemHeightSmall, com.weather.radar.liveforecast.livewidget.R.attr.listPreferredItemPaddingEnd, com.weather.radar.liveforecast.livewidget.R.attr.listPreferredItemPaddingLeft, com.weather.radar.liveforecast.livewidget.R.attr.listPreferredItemPaddingRight, com.weather.radar.liveforecast.livewidget.R.attr.listPreferredItemPaddingStart, com.weather.radar.liveforecast.livewidget.R.attr.panelBackground, com.weather.radar.liveforecast.livewidget.R.attr.panelMenuListTheme, com.weather.radar.liveforecast.livewidget.R.attr.panelMenuListWidth, com.weather.radar.liveforecast.livewidget.R.attr.popupMenuStyle, com.weather.radar.liveforecast.livewidget.R.attr.popupWindowStyle, com.weather.radar.liveforecast.livewidget.R.attr.radioButtonStyle, com.weather.radar.liveforecast.livewidget.R.attr.ratingBarStyle, com.weather.radar.liveforecast.livewidget.R.attr.ratingBarStyleIndicator, com.weather.radar.liveforecast.livewidget.R.attr.ratingBarStyleSmall, com.weather.radar.liveforecast.livewidget.R.attr.searchViewStyle, com.weather.radar.liveforecast.livewidget.R.attr.seekBarStyle, com.weather.radar.liveforecast.livewidget.R.attr.selectableItemBackground, com.weather.radar.liveforecast.livewidget.R.attr.selectableItemBackgroundBorderless, com.weather.radar.liveforecast.livewidget.R.attr.spinnerDropDownItemStyle, com.weather.radar.liveforecast.livewidget.R.attr.spinnerStyle, com.weather.radar.liveforecast.livewidget.R.attr.switchStyle, com.weather.radar.liveforecast.livewidget.R.attr.textAppearanceLargePopupMenu, com.weather.radar.liveforecast.livewidget.R.attr.textAppearanceListItem, com.weather.radar.liveforecast.livewidget.R.attr.textAppearanceListItemSecondary, com.weather.radar.liveforecast.livewidget.R.attr.textAppearanceListItemSmall, com.weather.radar.liveforecast.livewidget.R.attr.textAppearancePopupMenuHeader, com.weather.radar.liveforecast.livewidget.R.attr.textAppearanceSearchResultSubtitle, com.weather.radar.liveforecast.livewidget.R.attr.textAppearanceSearchResultTitle, com.weather.radar.liveforecast.livewidget.R.attr.textAppearanceSmallPopupMenu, com.weather.radar.liveforecast.livewidget.R.attr.textColorAlertDialogListItem, com.weather.radar.liveforecast.livewidget.R.attr.textColorSearchUrl, com.weather.radar.liveforecast.livewidget.R.attr.toolbarNavigationButtonStyle, com.weather.radar.liveforecast.livewidget.R.attr.toolbarStyle, com.weather.radar.liveforecast.livewidget.R.attr.tooltipForegroundColor, com.weather.radar.liveforecast.livewidget.R.attr.tooltipFrameBackground, com.weather.radar.liveforecast.livewidget.R.attr.viewInflaterClass, com.weather.radar.liveforecast.livewidget.R.attr.windowActionBar, com.weather.radar.liveforecast.livewidget.R.attr.windowActionBarOverlay, com.weather.radar.liveforecast.livewidget.R.attr.windowActionModeOverlay, com.weather.radar.liveforecast.livewidget.R.attr.windowFixedHeightMajor, com.weather.radar.liveforecast.livewidget.R.attr.windowFixedHeightMinor, com.weather.radar.liveforecast.livewidget.R.attr.windowFixedWidthMajor, com.weather.radar.liveforecast.livewidget.R.attr.windowFixedWidthMinor, com.weather.radar.liveforecast.livewidget.R.attr.windowMinWidthMajor, com.weather.radar.liveforecast.livewidget.R.attr.windowMinWidthMinor, com.weather.radar.liveforecast.livewidget.R.attr.windowNoTitle};
    public static final int[] appcompatstacklayout_Layout = {com.weather.radar.liveforecast.livewidget.R.attr.allowStacking};
    public static final int[] checkedTextView = {android.R.attr.checkMark, com.weather.radar.liveforecast.livewidget.R.attr.checkMarkCompat, com.weather.radar.liveforecast.livewidget.R.attr.checkMarkTint, com.weather.radar.liveforecast.livewidget.R.attr.checkMarkTintMode};
    public static final int[] compoundButton = {android.R.attr.button, com.weather.radar.liveforecast.livewidget.R.attr.buttonCompat, com.weather.radar.liveforecast.livewidget.R.attr.buttonTint, com.weather.radar.liveforecast.livewidget.R.attr.buttonTintMode};
    public static final int[] linearLayoutCompat = {android.R.attr.gravity, android.R.attr.orientation, android.R.attr.baselineAligned, android.R.attr.baselineAlignedChildIndex, android.R.attr.weightSum, com.weather.radar.liveforecast.livewidget.R.attr.divider, com.weather.radar.liveforecast.livewidget.R.attr.dividerPadding, com.weather.radar.liveforecast.livewidget.R.attr.measureWithLargestChild, com.weather.radar.liveforecast.livewidget.R.attr.showDividers};
    public static final int[] listPopupWindow = {android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset};
    public static final int[] menuGroup = {android.R.attr.enabled, android.R.attr.id, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.checkableBehavior};
    public static final int[] menuItem = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.title, android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut, android.R.attr.numericShortcut, android.R.attr.checkable, android.R.attr.onClick, com.weather.radar.liveforecast.livewidget.R.attr.actionLayout, com.weather.radar.liveforecast.livewidget.R.attr.actionProviderClass, com.weather.radar.liveforecast.livewidget.R.attr.actionViewClass, com.weather.radar.liveforecast.livewidget.R.attr.alphabeticModifiers, com.weather.radar.liveforecast.livewidget.R.attr.contentDescription, com.weather.radar.liveforecast.livewidget.R.attr.iconTint, com.weather.radar.liveforecast.livewidget.R.attr.iconTintMode, com.weather.radar.liveforecast.livewidget.R.attr.numericModifiers, com.weather.radar.liveforecast.livewidget.R.attr.showAsAction, com.weather.radar.liveforecast.livewidget.R.attr.tooltipText};
    public static final int[] menuView = {android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance, android.R.attr.horizontalDivider, android.R.attr.verticalDivider, android.R.attr.headerBackground, android.R.attr.itemBackground, android.R.attr.itemIconDisabledAlpha, com.weather.radar.liveforecast.livewidget.R.attr.preserveIconSpacing, com.weather.radar.liveforecast.livewidget.R.attr.subMenuArrow};
    public static final int[] popupWindow = {android.R.attr.popupBackground, android.R.attr.popupAnimationStyle, com.weather.radar.liveforecast.livewidget.R.attr.overlapAnchor};
    public static final int[] recycleListView = {com.weather.radar.liveforecast.livewidget.R.attr.paddingBottomNoButtons, com.weather.radar.liveforecast.livewidget.R.attr.paddingTopNoTitle};
    public static final int[] searchView = {android.R.attr.focusable, android.R.attr.maxWidth, android.R.attr.inputType, android.R.attr.imeOptions, com.weather.radar.liveforecast.livewidget.R.attr.closeIcon, com.weather.radar.liveforecast.livewidget.R.attr.commitIcon, com.weather.radar.liveforecast.livewidget.R.attr.defaultQueryHint, com.weather.radar.liveforecast.livewidget.R.attr.goIcon, com.weather.radar.liveforecast.livewidget.R.attr.iconifiedByDefault, com.weather.radar.liveforecast.livewidget.R.attr.layout, com.weather.radar.liveforecast.livewidget.R.attr.queryBackground, com.weather.radar.liveforecast.livewidget.R.attr.queryHint, com.weather.radar.liveforecast.livewidget.R.attr.searchHintIcon, com.weather.radar.liveforecast.livewidget.R.attr.searchIcon, com.weather.radar.liveforecast.livewidget.R.attr.submitBackground, com.weather.radar.liveforecast.livewidget.R.attr.suggestionRowLayout, com.weather.radar.liveforecast.livewidget.R.attr.voiceIcon};
    public static final int[] spinner = {android.R.attr.entries, android.R.attr.popupBackground, android.R.attr.prompt, android.R.attr.dropDownWidth, com.weather.radar.liveforecast.livewidget.R.attr.popupTheme};
    /**
     * Both the platform fontFamily and the app fontFamily appear; they are distinct ids and take
     * separate positions, 10 and 12, so the two must not be merged.
     */
    public static final int[] textAppearance = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.weather.radar.liveforecast.livewidget.R.attr.fontFamily, com.weather.radar.liveforecast.livewidget.R.attr.fontVariationSettings, com.weather.radar.liveforecast.livewidget.R.attr.textAllCaps, com.weather.radar.liveforecast.livewidget.R.attr.textLocale};
    public static final int[] toolbar = {android.R.attr.gravity, android.R.attr.minHeight, com.weather.radar.liveforecast.livewidget.R.attr.buttonGravity, com.weather.radar.liveforecast.livewidget.R.attr.collapseContentDescription, com.weather.radar.liveforecast.livewidget.R.attr.collapseIcon, com.weather.radar.liveforecast.livewidget.R.attr.contentInsetEnd, com.weather.radar.liveforecast.livewidget.R.attr.contentInsetEndWithActions, com.weather.radar.liveforecast.livewidget.R.attr.contentInsetLeft, com.weather.radar.liveforecast.livewidget.R.attr.contentInsetRight, com.weather.radar.liveforecast.livewidget.R.attr.contentInsetStart, com.weather.radar.liveforecast.livewidget.R.attr.contentInsetStartWithNavigation, com.weather.radar.liveforecast.livewidget.R.attr.logo, com.weather.radar.liveforecast.livewidget.R.attr.logoDescription, com.weather.radar.liveforecast.livewidget.R.attr.maxButtonHeight, com.weather.radar.liveforecast.livewidget.R.attr.menu, com.weather.radar.liveforecast.livewidget.R.attr.navigationContentDescription, com.weather.radar.liveforecast.livewidget.R.attr.navigationIcon, com.weather.radar.liveforecast.livewidget.R.attr.popupTheme, com.weather.radar.liveforecast.livewidget.R.attr.subtitle, com.weather.radar.liveforecast.livewidget.R.attr.subtitleTextAppearance, com.weather.radar.liveforecast.livewidget.R.attr.subtitleTextColor, com.weather.radar.liveforecast.livewidget.R.attr.title, com.weather.radar.liveforecast.livewidget.R.attr.titleMargin, com.weather.radar.liveforecast.livewidget.R.attr.titleMarginBottom, com.weather.radar.liveforecast.livewidget.R.attr.titleMarginEnd, com.weather.radar.liveforecast.livewidget.R.attr.titleMarginStart, com.weather.radar.liveforecast.livewidget.R.attr.titleMarginTop, com.weather.radar.liveforecast.livewidget.R.attr.titleMargins, com.weather.radar.liveforecast.livewidget.R.attr.titleTextAppearance, com.weather.radar.liveforecast.livewidget.R.attr.titleTextColor};
    /**
     * theme appears twice, once from the platform namespace at position 0 and once from the app
     * namespace at position 4; each has its own index.
     */
    public static final int[] view = {android.R.attr.theme, android.R.attr.focusable, com.weather.radar.liveforecast.livewidget.R.attr.paddingEnd, com.weather.radar.liveforecast.livewidget.R.attr.paddingStart, com.weather.radar.liveforecast.livewidget.R.attr.theme};
    public static final int[] viewBackgroundHelper = {android.R.attr.background, com.weather.radar.liveforecast.livewidget.R.attr.backgroundTint, com.weather.radar.liveforecast.livewidget.R.attr.backgroundTintMode};
    public static final int[] viewStubCompat = {android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId};
    /**
     * Shared instances are created during class initialization, so they exist as soon as any
     * static member of this class is first touched.
     */
    public static final HexStackUtils instanceOne = new HexStackUtils();
    public static final HexStackUtils instanceTwo = new HexStackUtils();
    /**
     * Indexed by a nibble value 0 to 15, so index 10 yields 'A'; toUpperHex reads only this table.
     */
    public static final char[] upperHexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    /**
     * Lowercase counterpart read by toLowerHex; both tables must keep exactly sixteen entries,
     * since a nibble index can reach 15.
     */
    public static final char[] lowerHexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static final HexStackUtils instanceThree = new HexStackUtils();
    public static final HexStackUtils instanceFour = new HexStackUtils();
    /**
     * Constructed once at class initialization with the argument 2 passed as-is, so its
     * constructor runs on the first use of any static member here.
     */
    public static final SecondaryDispatcher secondaryDispatcher = new SecondaryDispatcher(2);
    public static final PrimaryDispatcher primaryDispatcher = new PrimaryDispatcher(2);

    // Collapses runs of frames that repeat right after themselves, keeping at most ten copies in a row.
    @Override
    public StackTraceElement[] trim(StackTraceElement[] trace) {
        // Maps each frame to the index at which it was most recently examined; equality and
        // hashing come from StackTraceElement. Frames inside a skipped block are not re-recorded,
        // so they keep their older index. A new map is made on each call, so calls share no state.
        HashMap lastIndex = new HashMap();
        // Output can never be longer than the input, so a buffer of the input's length always
        // suffices; the exact-size array is cut from it at the end.
        StackTraceElement[] buffer = new StackTraceElement[trace.length];
        int written = 0;
        // Counts how many copies of the current block have been emitted back to back. It starts at
        // 1 because the first occurrence is always written frame by frame before any repeat is
        // detected.
        int repeatCount = 1;
        int i = 0;
        while (i < trace.length) {
            StackTraceElement frame = trace[i];
            Integer previousIndex = (Integer) lastIndex.get(frame);
            int next = i;
            boolean foundRepeatingBlock = false;
            if (previousIndex != null) {
                int previous = previousIndex;
                // The distance back to the last sighting of this frame is the candidate block
                // length: if trace[previous..i) repeats at trace[i..i+blockSize), the frames form
                // a back-to-back repeat.
                int blockSize = i - previous;
                // Bounds check so the comparison never reads past the end. Example with length 5:
                // previous 1 and i 3 give blockSize 2 and 5 <= 5, comparing frames 1,2 with 3,4;
                // previous 1 and i 4 give 3, and 7 > 5, so frame 4 is written singly.
                if (i + blockSize <= trace.length) {
                    foundRepeatingBlock = true;
                    // Every frame of the candidate block must match pairwise; a single mismatch
                    // makes the current frame be treated as a plain frame.
                    for (int k = 0; k < blockSize; k++) {
                        if (!trace[previous + k].equals(trace[i + k])) {
                            foundRepeatingBlock = false;
                            break;
                        }
                    }
                }
            }
            if (foundRepeatingBlock) {
                // Same value as blockSize, recomputed from previousIndex; it decides both how much
                // to copy and how far to jump.
                int blockLength = i - previousIndex.intValue();
                // Once ten copies have been emitted, further repeats are still consumed but not
                // copied. Example: one frame repeated 12 times is written at i=0, copied at i=1
                // through 9 (count reaches 10), and dropped at i=10 and 11, leaving 10 frames.
                if (repeatCount < 10) {
                    System.arraycopy(trace, i, buffer, written, blockLength);
                    written += blockLength;
                    repeatCount++;
                }
                // Set to the block's last index so the shared increment below lands on the frame
                // just after the block, whether the block was copied or dropped.
                next = (i + blockLength) - 1;
            } else {
                // A frame that does not start a repeat is always kept, and any run of repeats ends
                // here, so the cap starts over for the next run.
                buffer[written] = trace[i];
                written++;
                repeatCount = 1;
            }
            // Only the frame at i is recorded, which is enough for the next occurrence of that
            // same frame to find the block start.
            lastIndex.put(frame, Integer.valueOf(i));
            // Plain frames advance by one and repeated blocks by their whole length.
            i = next + 1;
        }
        // Example: A,B,A,B,A,B,C writes A and B singly, copies the A,B block at i=2 and at i=4,
        // then writes C: seven frames written, none dropped.
        StackTraceElement[] trimmed = new StackTraceElement[written];
        System.arraycopy(buffer, 0, trimmed, 0, written);
        // When nothing was dropped, the caller gets back the very same array it passed in rather
        // than a copy; an empty trace also returns the input, since 0 < 0 is false.
        return written < trace.length ? trimmed : trace;
    }

    @Override
    public Object fetchMeasurements() {
        return m_2.s.zza().k();
    }

    @Override
    public Resource transcode(Resource dataResource, Options conversionOptions) {
        return dataResource;
    }

    /**
     * Each pair of characters becomes one byte: "ff" parses to 255, and the cast to byte stores it
     * as -1, the same bit pattern 0xFF.
     */
    public static byte[] fromHex(String hex) {
        int length = hex.length();
        // An odd length cannot be split into pairs, so it is rejected up front rather than leaving
        // a half-parsed last byte.
        if (length % 2 != 0) {
            throw new IllegalArgumentException("Hex string has odd number of characters");
        }
        // An empty string passes the length check and yields an empty array.
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            // A pair that is not valid base 16, such as "zz", makes Integer.parseInt throw
            // NumberFormatException, so no partial array is returned.
            bytes[i / 2] = (byte) Integer.parseInt(hex.substring(i, i + 2), 16);
        }
        return bytes;
    }

    public static String toLowerHex(byte[] bytes) {
        // Exactly two characters per byte, so a 3-byte input fills a 6-char array; an empty input
        // gives an empty string.
        char[] chars = new char[bytes.length + bytes.length];
        int pos = 0;
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 255 undoes sign extension: byte -1 becomes 255, whose nibbles 15 and 15
            // give "ff" instead of a negative index.
            int value = bytes[i] & 255;
            // pos is the write position in chars. It advances by exactly two per byte, so the
            // array fills completely.
            chars[pos++] = lowerHexDigits[value >>> 4];
            // The low nibble masked with 15 is always 0 to 15, a valid index into the 16-entry
            // table. Example: 0x3C gives '3' then 'c'.
            chars[pos++] = lowerHexDigits[value & 15];
        }
        return new String(chars);
    }

    public static String toUpperHex(byte[] bytes) {
        // Capacity is preset to two characters per byte, so the builder never has to grow while
        // appending.
        StringBuilder sb = new StringBuilder(bytes.length + bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 240 before shifting keeps only the high nibble even for negative bytes:
            // byte -1 is the int 0xFFFFFFFF, masked to 0xF0, shifted to 15, giving 'F'.
            sb.append(upperHexDigits[(bytes[i] & 240) >>> 4]);
            // Example: byte 0xA7 appends 'A' from the high nibble and then '7' from the low
            // nibble.
            sb.append(upperHexDigits[bytes[i] & 15]);
        }
        return sb.toString();
    }

    public static void runSynchronized(Object lock, Action action) {
        // A null lock fails here, before any monitor is entered, with an exception that names the
        // lock parameter.
        Intrinsics.checkNotNullParameter(lock, "lock");
        // The action runs while the monitor of lock is held; if it throws, the monitor is released
        // as the exception leaves the block. Java monitors are reentrant, so an action that
        // synchronizes on the same lock again does not deadlock.
        synchronized (lock) {
            action.execute();
        }
    }

    // Maps 0, 1 and 1000 to the value after them; anything else maps to 0.
    public static int mapCode(int code) {
        // The checks are nested negations: the outermost fallthrough handles 0, the next handles
        // 1, and the innermost handles 1000.
        if (code != 0) {
            if (code != 1) {
                if (code != 1000) {
                    // Any other code, including negative values such as -1, ends up here.
                    return 0;
                }
                // Example: 1000 passes the first two inequality checks, fails the third, and
                // returns 1001.
                return 1001;
            }
            return 2;
        }
        return 1;
    }

    @Override
    public void accept(Object pendingCall) {
        ((PendingCall) pendingCall).call();
    }

    @Override
    public void onSignal() {}
}
