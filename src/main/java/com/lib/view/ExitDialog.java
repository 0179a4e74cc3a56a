/*
 * Builds a full-screen, translucent dialog that promotes one randomly picked item from ItemLoader,
 * in one of two forms chosen by DialogType: EXITME surrounds the promoted image with exit, more
 * and close buttons, any other type shows only the image with a close icon. The constructor does
 * all the work up front: it reads the screen size and orientation, loads three button backgrounds
 * from the files ServerTracker names, builds the layout once, then picks an item and binds it into
 * the views recorded in ViewRefs. Tapping the image opens the link of currentItem, the same item
 * that was bound. Each dismiss picks and binds a new item, so the next show can display a
 * different one.
 */
package com.lib.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lib.data.model.MoreItem;
import com.lib.sever.ItemLoader;
import com.lib.sever.ServerTracker;
import com.lib.turn.AdLog;
import com.lib.turn.AppUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

/**
 * Built for one DialogType and one orientation at construction; since buildViews runs once per
 * instance, a rotation or another type needs a new instance.
 */
public class ExitDialog extends Dialog {
    /**
     * Passed to every view, Picasso load, ItemLoader lookup and Intent here; getDisplayMetrics
     * only gets real sizes when it is an Activity.
     */
    private Context context;
    /**
     * Read by both layout builders: EXITME builds the button panel, any other value the image-only
     * panel.
     */
    private DialogType type;
    /**
     * Created in initDialog and used only there to name the three background image files.
     */
    private ServerTracker assets;

    /**
     * The pixel sizes below are set by computeSizes from the screen size; imageWidth and
     * imageHeight also drive the resize in bindItem.
     */
    private int imageWidth;
    private int imageHeight;
    private int closeWidth;
    private int closeHeight;

    /**
     * Size of the orange frame that sits behind the image in the EXITME layouts.
     */
    private int panelWidth;
    private int panelHeight;

    /**
     * Panel and image sizes read only by the non-EXITME layouts.
     */
    private int firstPanelWidth;
    private int firstPanelHeight;
    private int firstImageWidth;
    private int firstImageHeight;

    /**
     * textHeight and tileSize are set only in the wide branch of computeSizes and read only by the
     * landscape EXITME layout; buttonRowHeight is set only in the tall branch and read only by the
     * portrait EXITME layout; otherwise they stay 0.
     */
    private int textHeight;
    private int buttonRowHeight;
    private int tileSize;

    /**
     * Captured once in initDialog; a later rotation does not update them.
     */
    private int screenWidth;
    private int screenHeight;
    private int orientation;

    /**
     * Guards buildViews so the content view is added at most once.
     */
    private boolean built = false;

    /**
     * Button backgrounds; any not yet assigned when a load throws stay null, because initDialog
     * catches the exception and carries on.
     */
    private Drawable middleBackground;
    private Drawable leftBackground;
    private Drawable rightBackground;

    /**
     * Holds the views bindItem fills; created in buildViews before either layout builder runs.
     */
    private ViewRefs viewRefs;

    /**
     * The item shown and opened on tap; null when ItemLoader has no items, which keeps isReady
     * false.
     */
    private MoreItem currentItem;

    /**
     * Only the landscape EXITME layout sets all three fields; the other layouts set only bigImage,
     * so bindItem null-checks each one.
     */
    private class ViewRefs {
        public ImageView bigImage;
        public ImageView thumbImage;
        public TextView titleText;
    }

    /**
     * Everything is built here, before show: the caller gets a dialog whose layout and first item
     * are already in place.
     */
    public ExitDialog(Context context, DialogType type) {
        // The translucent, title-less full-screen theme lets each layout's dark backdrop cover the
        // screen over the activity behind it.
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.type = type;
        initDialog();
    }

    /**
     * Decodes the file through AppUtils and wraps the bitmap so it can serve as a button
     * background.
     */
    private Drawable loadDrawable(Context context, File path) {
        return toDrawable(AppUtils.loadBitmap(context, path));
    }

    private Drawable toDrawable(Bitmap bmaImg) {
        return new BitmapDrawable(bmaImg);
    }

    /**
     * Fills metrics from the default display of the Activity's window; if the context is not an
     * Activity the cast throws, the stack trace is printed and the metrics come back unfilled, so
     * the sizes computed from them are unusable.
     */
    public static DisplayMetrics getDisplayMetrics(Context mContext) {
        DisplayMetrics metrics = new DisplayMetrics();
        try {
            ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return metrics;
    }

    /**
     * Pushes item into whichever views the current layout recorded: Picasso fetches the big image,
     * resizes it to imageWidth by imageHeight and center-crops it, loads the thumbnail at its own
     * size, and the title text is set. Does nothing if no item was picked or the views were never
     * built; any exception is printed and dropped so one bad item cannot stop the dialog.
     */
    private void bindItem(MoreItem item) {
        try {
            if (item == null || viewRefs == null) {
                return;
            }
            if (viewRefs.bigImage != null) {
                Picasso.with(context).load(item.getBigImageUrl())
                        .resize(imageWidth, imageHeight)
                        .centerCrop().into(viewRefs.bigImage);
            }
            if (viewRefs.thumbImage != null) {
                Picasso.with(context).load(item.getThumbUrl()).into(viewRefs.thumbImage);
            }
            if (viewRefs.titleText != null) {
                viewRefs.titleText.setText(item.getTitle());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses uniformly from ItemLoader's list: with 3 items nextInt(3) returns 0, 1 or 2. Returns
     * null if the list is null or empty.
     */
    private MoreItem pickRandomItem() {
        MoreItem item = null;
        ItemLoader itemLoader = ItemLoader.getInstance(context);
        ArrayList<MoreItem> items = itemLoader.getItems();
        if (items != null && items.size() > 0) {
            int index = new Random().nextInt(items.size());
            item = items.get(index);
        }
        return item;
    }

    /**
     * Stores the pick before binding so onImageClick opens the link of the item being shown.
     */
    private void refreshItem() {
        currentItem = pickRandomItem();
        bindItem(currentItem);
    }

    /**
     * Two separate try blocks: if reading metrics or loading drawables fails, the layout is still
     * built and an item bound, using whatever sizes and backgrounds were set before the failure.
     */
    private void initDialog() {
        try {
            screenWidth = getDisplayMetrics(context).widthPixels;
            screenHeight = getDisplayMetrics(context).heightPixels;
            // Orientation selects the layout in buildViews, while computeSizes separately picks
            // its ratios by comparing the two pixel sizes.
            orientation = context.getResources().getConfiguration().orientation;
            assets = new ServerTracker(context);
            // Must come after the ServerTracker is created, since it supplies the files to load.
            loadDrawables();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Views must exist before refreshItem so bindItem has targets to fill.
            buildViews();
            refreshItem();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second and later calls do nothing, so the content view is never added twice.
     */
    private void buildViews() {
        if (!built) {
            viewRefs = new ViewRefs();
            // Only landscape builds the landscape layout; every other orientation, including
            // undefined, builds the portrait one.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                buildLandscapeLayout();
            } else {
                buildPortraitLayout();
            }
            built = true;
        }
    }

    /**
     * Loads the three button backgrounds; the log line is reached only if all three loads returned
     * without throwing.
     */
    private void loadDrawables() {
        middleBackground = loadDrawable(context, assets.getMiddleFile());
        leftBackground = loadDrawable(context, assets.getLeftFile());
        rightBackground = loadDrawable(context, assets.getRightFile());
        AdLog.log("More: exist file");
    }

    /**
     * Scales every size from a reference screen by multiplying before dividing, so integer
     * division truncates only once. Tall screens (width <= height, square included) use a 640 by
     * 960 reference; wide ones use 640 on the short side and scale widths by height too, keeping
     * the panel's shape. Example, 1080 by 1920: panelWidth = 1080*500/640 = 843, panelHeight =
     * 1920*700/960 = 1400, imageWidth = 810, imageHeight = 1360, leaving 33 by 40 pixels of orange
     * around the image.
     */
    private void computeSizes() {
        if (screenWidth <= screenHeight) {
            // Nếu điện thoại dọc :d
            panelWidth = screenWidth * 500 / 640;
            panelHeight = screenHeight * 700 / 960;

            closeWidth = screenWidth * 50 / 640;
            closeHeight = screenWidth * 50 / 640;

            imageWidth = screenWidth * 480 / 640;
            imageHeight = screenHeight * 680 / 960;
            buttonRowHeight = screenWidth * 200 / 640;
            firstPanelWidth = screenWidth * 500 / 640;
            firstPanelHeight = screenHeight * 600 / 960;
            firstImageWidth = screenWidth * 482 / 640;
            firstImageHeight = screenHeight * 582 / 960;

        } else {
            // Nếu điện thoại ngang
            panelWidth = screenHeight * 400 / 640;
            // Example, 1920 by 1080: panelWidth = 1080*400/640 = 675, panelHeight = 1080*594/640 =
            // 1002, image 644 by 972, tileSize 421 and textHeight 84.
            panelHeight = screenHeight * 594 / 640;

            firstPanelWidth = screenHeight * 400 / 640;
            firstPanelHeight = screenHeight * 550 / 640;
            firstImageWidth = screenHeight * 382 / 640;
            firstImageHeight = screenHeight * 532 / 640;

            imageWidth = screenHeight * 382 / 640;
            imageHeight = screenHeight * 576 / 640;
            closeWidth = screenHeight * 50 / 640;
            closeHeight = screenHeight * 50 / 640;
            textHeight = screenHeight * 50 / 640;
            tileSize = screenHeight * 250 / 640;
        }
    }

    /**
     * Opens the current item's link through AppUtils; a tap before any item was picked does
     * nothing.
     */
    private View.OnClickListener onImageClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (currentItem != null) {
                AppUtils.openMarket(context, currentItem.getLink());
            }
        }
    };

    /**
     * Starts MoreActivity from the dialog's context without dismissing the dialog.
     */
    private View.OnClickListener onMoreClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, MoreActivity.class);
            context.startActivity(intent);
        }
    };

    /**
     * Wired to the left button of both EXITME layouts; exiting is left to AppUtils.exitApp.
     */
    private View.OnClickListener onLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppUtils.exitApp(context);
        }
    };

    /**
     * Used by the close icons and the right button; goes through the overridden dismiss, so a new
     * item is picked for the next show.
     */
    private View.OnClickListener onCloseClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            closeDialog();
        }
    };

    /**
     * The lint suppression covers the setBackground calls, which run only on JELLY_BEAN and later.
     * For EXITME, the image panel sits on the left and a right column holds header text, thumbnail
     * with title and stars, the exit question and three buttons; other types get one centered
     * image panel.
     */
    @SuppressLint("NewApi")
    private void buildLandscapeLayout() {
        // Sizes must be computed before any LayoutParams below read them.
        computeSizes();
        if (this.type == DialogType.EXITME) {
            LinearLayout topLayout = new LinearLayout(context);
            topLayout.setOrientation(LinearLayout.HORIZONTAL);
            ViewGroup.LayoutParams lpTopLayout = new ViewGroup.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            topLayout.setLayoutParams(lpTopLayout);
            topLayout.setBackgroundColor(Color.parseColor("#e8000000"));

            FrameLayout frame1 = new FrameLayout(context);
            LinearLayout.LayoutParams lpFrame1 = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            lpFrame1.gravity = Gravity.CENTER;
            // Both columns use MATCH_PARENT width with equal weight 10, so each ends up with half
            // the screen width.
            lpFrame1.weight = 10;
            frame1.setLayoutParams(lpFrame1);

            FrameLayout innerFrame = new FrameLayout(context);
            FrameLayout.LayoutParams innerLayoutParams = new FrameLayout.LayoutParams(
                    panelWidth, panelHeight);
            innerLayoutParams.gravity = Gravity.CENTER;

            innerFrame.setBackgroundColor(Color.parseColor("#f98520"));
            innerFrame.setLayoutParams(innerLayoutParams);

            // Slightly smaller than innerFrame and centered, so the orange shows as a border; this
            // is the view bindItem loads the big image into.
            ImageView logo = new ImageView(context);
            FrameLayout.LayoutParams lpLogo = new FrameLayout.LayoutParams(
                    imageWidth, imageHeight);
            lpLogo.gravity = Gravity.CENTER;
            lpLogo.setMargins(0, 0, 0, 0);
            logo.setOnClickListener(onImageClick);
            logo.setLayoutParams(lpLogo);

            innerFrame.addView(logo);

            frame1.addView(innerFrame);
            topLayout.addView(frame1);

            //--------Column 2
            FrameLayout frame2 = new FrameLayout(context);
            LinearLayout.LayoutParams lpFrame2 = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            lpFrame2.gravity = Gravity.CENTER;
            lpFrame2.weight = 10;
            frame2.setLayoutParams(lpFrame2);

            ImageView close = new ImageView(context);
            FrameLayout.LayoutParams lpClose = new FrameLayout.LayoutParams(
                    closeWidth, closeHeight);
            lpClose.gravity = Gravity.TOP | Gravity.RIGHT;
            close.setLayoutParams(lpClose);
            close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            close.setOnClickListener(onCloseClick);
            frame2.addView(close);

            // Column 2: contains: title : text, rating, button button: exit,play
            LinearLayout column2 = new LinearLayout(context);
            column2.setOrientation(LinearLayout.VERTICAL);
            ViewGroup.LayoutParams lpColumn2 = new ViewGroup.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            column2.setLayoutParams(lpColumn2);

            // Header row of fixed height textHeight, centered across the column.
            RelativeLayout layoutInter = new RelativeLayout(context);
            LinearLayout.LayoutParams layoutInterParams = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, textHeight);
            layoutInterParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutInter.setLayoutParams(layoutInterParams);

            TextView inter = new TextView(context);
            RelativeLayout.LayoutParams inter_Params = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            inter_Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            inter_Params.addRule(RelativeLayout.CENTER_VERTICAL);
            AdLog.log("heightText: " + textHeight);
            inter.setTextColor(Color.WHITE);
            inter.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

            inter.setLayoutParams(inter_Params);
            inter.setText("You may like this game");

            layoutInter.addView(inter);
            column2.addView(layoutInter);
            //Row2 installer
            RelativeLayout layoutInstaller = new RelativeLayout(context);
            LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Weight 1, while the other rows have fixed or wrapped heights, lets this row take the
            // column's remaining height.
            imageLayoutParams.weight = 1;
            imageLayoutParams.gravity = Gravity.CENTER;
            layoutInstaller.setLayoutParams(imageLayoutParams);
            //IMAGE INSTALLER
            ImageView installerImage = new ImageView(context);
            // A tileSize square centered in the row; bindItem loads the thumb into it and a tap
            // opens the same link as the big image.
            RelativeLayout.LayoutParams install_Params = new RelativeLayout.LayoutParams(
                    tileSize, tileSize);
            install_Params.addRule(RelativeLayout.CENTER_IN_PARENT);
            installerImage.setLayoutParams(install_Params);
            installerImage.setScaleType(ScaleType.CENTER_CROP);
            installerImage.setOnClickListener(onImageClick);
            layoutInstaller.addView(installerImage, install_Params);

            //CENTER ONTOP
            LinearLayout centerOnTop = new LinearLayout(context);
            centerOnTop.setOrientation(LinearLayout.VERTICAL);
            RelativeLayout.LayoutParams centerOnTopParams = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Title and stars sit on the row's bottom edge and, being added after the thumbnail,
            // are drawn over it where they overlap.
            centerOnTopParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            centerOnTopParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            centerOnTop.setLayoutParams(centerOnTopParams);
            layoutInstaller.addView(centerOnTop);

            //Title image
            TextView txvTitleImage = new TextView(context);
            // bindItem writes the item's title here through viewRefs.titleText.
            ViewGroup.LayoutParams txvTitleImageParams = new ViewGroup.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            txvTitleImage.setLayoutParams(txvTitleImageParams);
            txvTitleImage.setTextColor(Color.WHITE);
            txvTitleImage.setTypeface(Typeface.DEFAULT_BOLD);
            txvTitleImage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            centerOnTop.addView(txvTitleImage);

            //Layout STAR
            LinearLayout layoutStar = new LinearLayout(context);
            ViewGroup.LayoutParams layoutStarLayoutParams = new ViewGroup.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutStar.setLayoutParams(layoutStarLayoutParams);
            layoutStar.setOrientation(LinearLayout.HORIZONTAL);
            centerOnTop.addView(layoutStar);
            // Five fixed star icons of 10 by 15 dp each; they do not depend on the item.
            for (int i = 0; i < 5; i++) {
                ImageView imgStar = new ImageView(context);
                LinearLayout.LayoutParams starParams = new LinearLayout.LayoutParams(
                        AppUtils.dpToPx(context, 10), AppUtils.dpToPx(context, 15));
                starParams.gravity = Gravity.CENTER_VERTICAL;
                imgStar.setLayoutParams(starParams);
                imgStar.setImageResource(android.R.drawable.btn_star_big_on);
                layoutStar.addView(imgStar);
            }
            TextView txvRating = new TextView(context);
            LinearLayout.LayoutParams txvRatingParams = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            txvRatingParams.gravity = Gravity.CENTER_VERTICAL;
            txvRating.setLayoutParams(txvRatingParams);
            txvRating.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            layoutStar.addView(txvRating);

            column2.addView(layoutInstaller);

            //EXIT text
            RelativeLayout layoutExit = new RelativeLayout(context);
            LinearLayout.LayoutParams layoutExitParams = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, textHeight);
            layoutExitParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutExit.setLayoutParams(layoutInterParams);

            TextView txvExit = new TextView(context);
            RelativeLayout.LayoutParams txvExit_Params = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            txvExit_Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            txvExit_Params.addRule(RelativeLayout.CENTER_VERTICAL);
            txvExit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            txvExit.setTextColor(Color.WHITE);

            txvExit.setLayoutParams(txvExit_Params);
            txvExit.setText("Exit the game?");

            layoutExit.addView(txvExit);
            column2.addView(layoutExit);

            //Row3 EXIT MORE BUTTON
            LinearLayout rowMore = new LinearLayout(context);
            rowMore.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams rowMoreParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

            // 10 dp on every side of the button row, converted to pixels for LayoutParams.
            int margin = AppUtils.dpToPx(context, 10);
            rowMoreParams.setMargins(margin, margin, margin, margin);
            rowMoreParams.gravity = Gravity.CENTER;
            rowMore.setLayoutParams(rowMoreParams);

            //I Button EXIT
            Button leftButton = new Button(context);
            LinearLayout.LayoutParams lpLeftButton = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lpLeftButton.gravity = Gravity.CENTER;
            // Wrap-content width plus weight 9: the exit button keeps its natural width and takes
            // 9 of every 49 parts of the leftover width, while the other two start at 0 and split
            // the rest equally by weight 20.
            lpLeftButton.weight = 9;

            leftButton.setLayoutParams(lpLeftButton);
            // setBackground exists only from JELLY_BEAN, so older releases take the older setter.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                leftButton.setBackgroundDrawable(leftBackground);
            } else {
                leftButton.setBackground(leftBackground);
            }
            rowMore.addView(leftButton);

            //II Button More
            Button middleButton = new Button(context);
            LinearLayout.LayoutParams lpMiddleButton = new LinearLayout.LayoutParams(
                    0, LayoutParams.WRAP_CONTENT);
            lpMiddleButton.leftMargin = AppUtils.dpToPx(context, 15);
            lpMiddleButton.gravity = Gravity.CENTER;
            lpMiddleButton.weight = 20;
            middleButton.setLayoutParams(lpMiddleButton);
            middleButton.setTextColor(Color.parseColor("#FFFFFFFF"));
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                middleButton.setBackgroundDrawable(middleBackground);
            } else {
                middleButton.setBackground(middleBackground);
            }

            rowMore.addView(middleButton);

            //IIIButton PLAY
            Button rightButton = new Button(context);
            LinearLayout.LayoutParams lpRightButton = new LinearLayout.LayoutParams(
                    0, LayoutParams.WRAP_CONTENT);
            lpRightButton.leftMargin = AppUtils.dpToPx(context, 15);
            lpRightButton.gravity = Gravity.CENTER;
            lpRightButton.weight = 20;

            rightButton.setLayoutParams(lpRightButton);
            rightButton.setTextColor(Color.parseColor("#FFFFFFFF"));
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                rightButton.setBackgroundDrawable(rightBackground);
            } else {
                rightButton.setBackground(rightBackground);
            }
            // More opens MoreActivity, left exits the app, and right only closes the dialog, just
            // like the close icon.
            middleButton.setOnClickListener(onMoreClick);
            leftButton.setOnClickListener(onLeftClick);
            rightButton.setOnClickListener(onCloseClick);
            rowMore.addView(rightButton);
            column2.addView(rowMore);

            frame2.addView(column2, lpColumn2);
            topLayout.addView(frame2);

            ViewGroup.LayoutParams lpOverall = new ViewGroup.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // Only this layout records a title and thumbnail view, so only here does bindItem fill
            // all three.
            viewRefs.bigImage = logo;
            viewRefs.titleText = txvTitleImage;
            viewRefs.thumbImage = installerImage;
            // The dialog's whole content; MATCH_PARENT with the full-screen theme spreads the dark
            // backdrop over the screen.
            this.addContentView(topLayout, lpOverall);
        } else {
            // Any non-EXITME type: a single centered panel with the image and a close icon, sized
            // by the firstPanel and firstImage fields; at 1080 pixels tall the panel is 675 by 928
            // and the image 644 by 897.
            RelativeLayout firstLayout = new RelativeLayout(context);
            firstLayout.setBackgroundColor(Color.parseColor("#e8000000"));
            //Logo Layout
            LinearLayout logoLayout = new LinearLayout(context);
            logoLayout.setOrientation(LinearLayout.HORIZONTAL);
            RelativeLayout.LayoutParams lpLogoLayout = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lpLogoLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
            logoLayout.setLayoutParams(lpLogoLayout);

            //Left Logo layout
            FrameLayout leftLayout = new FrameLayout(context);
            FrameLayout.LayoutParams lpleftLayout = new FrameLayout.LayoutParams(
                    firstPanelWidth, firstPanelHeight);
            lpleftLayout.gravity = Gravity.CENTER;
            lpleftLayout.gravity = Gravity.CENTER_VERTICAL;
            leftLayout.setBackgroundColor(Color.parseColor("#f98520"));
            leftLayout.setLayoutParams(lpleftLayout);

            //LOGO

            ImageView logo = new ImageView(context);
            FrameLayout.LayoutParams lpLogo = new FrameLayout.LayoutParams(
                    firstImageWidth, firstImageHeight);
            lpLogo.gravity = Gravity.CENTER;
            lpLogo.setMargins(0, 0, 0, 0);
            logo.setOnClickListener(onImageClick);

            //----------CLOSE
            ImageView close = new ImageView(context);
            FrameLayout.LayoutParams lpClose = new FrameLayout.LayoutParams(
                    closeWidth, closeHeight);
            lpClose.gravity = Gravity.TOP | Gravity.RIGHT;
            close.setLayoutParams(lpClose);
            close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            close.setOnClickListener(onCloseClick);
            logo.setLayoutParams(lpLogo);
            leftLayout.addView(logo);
            // Added after the image, so the close icon is drawn on top at the panel's top-right
            // corner.
            leftLayout.addView(close);
            logoLayout.addView(leftLayout);
            firstLayout.addView(logoLayout);

            ViewGroup.LayoutParams lpOverall = new ViewGroup.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            viewRefs.bigImage = logo;
            this.addContentView(firstLayout, lpOverall);
        }
    }

    /**
     * For EXITME, stacks the question text, the image panel and a row of three buttons top to
     * bottom; other types get the same single-image panel as in landscape, with portrait sizes.
     */
    @SuppressLint("NewApi")
    private void buildPortraitLayout() {
        computeSizes();

        if (this.type == DialogType.EXITME) {
            LinearLayout topLayout = new LinearLayout(context);
            topLayout.setOrientation(LinearLayout.VERTICAL);
            topLayout.setLayoutParams(new ViewGroup.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            topLayout.setBackgroundColor(Color.parseColor("#e8000000"));
            //title
            TextView title = new TextView(context);
            // 15 dp above and below keep the question off the screen edge and the panel.
            LinearLayout.LayoutParams lpTitle = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lpTitle.gravity = Gravity.CENTER_HORIZONTAL;
            lpTitle.topMargin = AppUtils.dpToPx(context, 15);
            lpTitle.bottomMargin = AppUtils.dpToPx(context, 15);
            title.setTextColor(Color.WHITE);
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            title.setLayoutParams(lpTitle);
            title.setText("Exit the game?");
            topLayout.addView(title);

            FrameLayout innerFrame = new FrameLayout(context);
            AdLog.log("with: " + panelWidth + ": height: " + panelHeight);
            // Fixed panelWidth by panelHeight, centered across the width.
            LinearLayout.LayoutParams innerLayoutParams = new LinearLayout.LayoutParams(
                    panelWidth, panelHeight);
            innerLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            innerFrame.setLayoutParams(innerLayoutParams);
            innerFrame.setBackgroundColor(Color.parseColor("#f98520"));

            // The view bindItem loads the big image into.
            ImageView logo = new ImageView(context);
            FrameLayout.LayoutParams lpLogo = new FrameLayout.LayoutParams(
                    imageWidth, imageHeight);
            lpLogo.gravity = Gravity.CENTER;
            logo.setLayoutParams(lpLogo);
            logo.setOnClickListener(onImageClick);

            innerFrame.addView(logo);

            topLayout.addView(innerFrame);

            LinearLayout buttonRow = new LinearLayout(context);
            buttonRow.setOrientation(LinearLayout.HORIZONTAL);
            // Row height is buttonRowHeight, 200/640 of the screen width: 337 pixels on a
            // 1080-wide screen.
            LinearLayout.LayoutParams lpButtonRow = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, buttonRowHeight);
            int margin = AppUtils.dpToPx(context, 10);
            lpButtonRow.setMargins(margin, margin, margin, margin);
            lpButtonRow.gravity = Gravity.CENTER;
            buttonRow.setLayoutParams(lpButtonRow);

            //I Button EXIT
            Button leftButton = new Button(context);
            // All three buttons start at width 0 with weight 20, so after their 15 dp left margins
            // they split the row's width equally.
            LinearLayout.LayoutParams lpLeftButton = new LinearLayout.LayoutParams(
                    0, LayoutParams.WRAP_CONTENT);
            lpLeftButton.leftMargin = AppUtils.dpToPx(context, 15);
            lpLeftButton.gravity = Gravity.CENTER;
            lpLeftButton.weight = 20;

            leftButton.setLayoutParams(lpLeftButton);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                leftButton.setBackgroundDrawable(leftBackground);
            } else {
                leftButton.setBackground(leftBackground);
            }
            leftButton.setOnClickListener(onLeftClick);
            buttonRow.addView(leftButton);

            //II Button More
            Button middleButton = new Button(context);
            LinearLayout.LayoutParams lpMiddleButton = new LinearLayout.LayoutParams(
                    0, LayoutParams.WRAP_CONTENT);
            lpMiddleButton.leftMargin = AppUtils.dpToPx(context, 15);
            lpMiddleButton.gravity = Gravity.CENTER;
            lpMiddleButton.weight = 20;
            middleButton.setLayoutParams(lpMiddleButton);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                middleButton.setBackgroundDrawable(middleBackground);
            } else {
                middleButton.setBackground(middleBackground);
            }
            middleButton.setOnClickListener(onMoreClick);
            buttonRow.addView(middleButton);
//IIIButton PLAY
            Button rightButton = new Button(context);
            LinearLayout.LayoutParams lpRightButton = new LinearLayout.LayoutParams(
                    0, LayoutParams.WRAP_CONTENT);
            lpRightButton.leftMargin = AppUtils.dpToPx(context, 15);
            lpRightButton.gravity = Gravity.CENTER;
            lpRightButton.weight = 20;

            rightButton.setLayoutParams(lpRightButton);
            rightButton.setTextColor(Color.parseColor("#FFFFFFFF"));
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                rightButton.setBackgroundDrawable(rightBackground);
            } else {
                rightButton.setBackground(rightBackground);
            }
            // Only closes the dialog, the same as a close icon.
            rightButton.setOnClickListener(onCloseClick);
            buttonRow.addView(rightButton);

            topLayout.addView(buttonRow);

            ViewGroup.LayoutParams lpOverall = new ViewGroup.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // Only bigImage is recorded, so bindItem skips the thumbnail and title here.
            viewRefs.bigImage = logo;

            this.addContentView(topLayout, lpOverall);
        } else {
            // Same single-image panel as the landscape branch; on a 1080 by 1920 screen it is 843
            // by 1200 with an 813 by 1164 image.
            RelativeLayout firstLayout = new RelativeLayout(context);
            firstLayout.setBackgroundColor(Color.parseColor("#e8000000"));
            //Logo Layout
            LinearLayout logoLayout = new LinearLayout(context);
            logoLayout.setOrientation(LinearLayout.HORIZONTAL);
            RelativeLayout.LayoutParams lpLogoLayout = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lpLogoLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
            logoLayout.setLayoutParams(lpLogoLayout);

            //Left Logo layout
            FrameLayout leftLayout = new FrameLayout(context);
            FrameLayout.LayoutParams lpleftLayout = new FrameLayout.LayoutParams(
                    firstPanelWidth, firstPanelHeight);
            lpleftLayout.gravity = Gravity.CENTER;
            lpleftLayout.gravity = Gravity.CENTER_VERTICAL;
            leftLayout.setBackgroundColor(Color.parseColor("#f98520"));
            leftLayout.setLayoutParams(lpleftLayout);

            //LOGO
            ImageView logo = new ImageView(context);
            FrameLayout.LayoutParams lpLogo = new FrameLayout.LayoutParams(
                    firstImageWidth, firstImageHeight);
            lpLogo.gravity = Gravity.CENTER;
            lpLogo.setMargins(0, 0, 0, 0);
            logo.setOnClickListener(onImageClick);

            //----------CLOSE
            ImageView close = new ImageView(context);
            FrameLayout.LayoutParams lpClose = new FrameLayout.LayoutParams(
                    closeWidth, closeHeight);
            lpClose.gravity = Gravity.TOP | Gravity.RIGHT;
            close.setLayoutParams(lpClose);
            close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            close.setOnClickListener(onCloseClick);
            logo.setLayoutParams(lpLogo);
            leftLayout.addView(logo);
            leftLayout.addView(close);
            logoLayout.addView(leftLayout);
            firstLayout.addView(logoLayout);

            ViewGroup.LayoutParams lpOverall = new ViewGroup.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

            viewRefs.bigImage = logo;
            this.addContentView(firstLayout, lpOverall);
        }
    }

    /**
     * Goes through the overridden dismiss, so a new item is picked too.
     */
    private void closeDialog() {
        this.dismiss();
    }

    /**
     * False when ItemLoader had no items or the layout was never built, for example after an
     * exception in buildViews before built was set.
     */
    public boolean isReady() {
        return currentItem != null && built;
    }

    /**
     * Picks a new item and binds it, so the shown image and the link opened stay the same item.
     */
    public void shuffleItem() {
        currentItem = pickRandomItem();
        bindItem(currentItem);
    }

    /**
     * Hides first, then picks and binds the next item while hidden, so its images start loading
     * before the next show; with one item, or by chance, the same item comes back.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        refreshItem();
    }

    /**
     * Adds nothing to Dialog.show; the constructor has already built the content.
     */
    @Override
    public void show() {
        super.show();
    }
}
