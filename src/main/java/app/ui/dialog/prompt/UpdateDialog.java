/*
 * Prompts the user to update the app, then downloads, installs or opens a store page for the new
 * package. handleUpdateResponse turns the server's map into an UpdateInfo. It then either shows a
 * plain notice dialog or, when the name and key are present, calls scheduleDownload, which stores
 * the info and posts an UpdateDialogTask to the main thread after one second. buildDialog sizes
 * the layout for the screen orientation, checks for an already-downloaded package, and binds the
 * button behaviour for mode 1 or mode 2. The download helpers submit a DownloadManager task, save
 * its id in UpdateInfo, and update views from state callbacks. The helpers and click handlers
 * share the downloader field, UpdateInfo's started and downloaded flags, and the package path kept
 * as a view tag.
 */
package app.ui.dialog.prompt;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.work.WorkManager;

import com.dlsj.mfwfyjl.R;
import com.hxr.store.StoreRedirect;
import com.oh.xbt.StringDecoder;
import com.tracking.EventTracker;

import java.io.File;
import java.util.HashMap;

import app.core.lib.common.base.ModuleBase;
import app.ui.toast.DensityUtils;
import app.download.work.DownloadManager;
import app.download.work.TaskEvent;
import app.update.install.ApkInstaller;
import app.update.install.Logger;
import app.bitmap.util.MainHandler;
import app.bitmap.util.MmkvStringStore;
import app.ui.dialog.listener.UpdateDialogTask;
import app.ui.dialog.listener.UpdateInfo;
import app.core.lib.feature.context.AppContextHolder;
import app.notice.popup.PopupConfig;
import app.text.builder.core.TextBuilder;
import app.common.codec.ByteStringDecoder;

/**
 * Holds state shared by the dialog's click handlers and the download helpers; getSharedInstance
 * returns the ModuleBase-held instance of this class.
 */
public class UpdateDialog extends ModuleBase {

    /**
     * Only scheduleDownload assigns this; getUrl and getUpdateInfo read it, so both see null or
     * the info from the most recent handleUpdateResponse call.
     */
    private UpdateInfo updateInfo;
    /**
     * Set from the response map on each handleUpdateResponse call; it chooses between the notice
     * dialog and the update flow.
     */
    private String channel;
    /**
     * Stays null until one of the download helpers runs. The mode 1 install check and both close
     * handlers test it before use, so a prompt where no download has started skips removeTask.
     */
    public DownloadManager downloader;

    /**
     * 构建并显示应用升级对话框。
     * <p>
     * 按屏幕横竖方向调整内容区与其上方图片的尺寸，渲染更新说明（HTML），
     * 根据本地是否已有下载好的安装包设置按钮图标，并按模式绑定按钮点击行为。
     * 对话框始终不可通过返回键取消，消失时通知弹窗流程继续。
     *
     * @param activity   当前活动上下文对象
     * @param layoutRes  对话框布局资源ID
     * @param updateInfo 更新信息
     * @param forceFlag  模式：1 时关闭按钮退出应用，2 时点击按钮后关闭对话框
     */
    private void buildDialog(Activity activity, int layoutRes, UpdateInfo updateInfo, int forceFlag) {
        // 加载指定布局并实例化视图树根容器
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(activity).inflate(layoutRes, null);

        // 按名称查找内容区布局ID并获取引用
        Resources resources = activity.getResources();
        // Every view and drawable here is found by name through getIdentifier, which returns 0
        // when no resource matches, so the inflated layout and drawables must define each
        // looked-up name.
        String packageName = activity.getPackageName();
        // Kept in a variable because it also anchors the image's RelativeLayout.ABOVE rule in both
        // orientation branches below.
        int contentLinearRes = resources.getIdentifier(
                ByteStringDecoder.decode(new byte[]{}, 132),
                ByteStringDecoder.decode(new byte[]{}, 246),
                packageName
        );
        // The content box whose size and position the orientation logic below overrides.
        LinearLayout contentLinear = (LinearLayout) layout.findViewById(contentLinearRes);

        // 查找内容区上方的图片控件
        final ImageView close = (ImageView) layout.findViewById(activity.getResources().getIdentifier(
                ByteStringDecoder.decode(new byte[]{}, 18),
                ByteStringDecoder.decode(new byte[]{}, 186),
                activity.getPackageName()
        ));

        // 竖屏时上方图片的高度（像素）
        int contentLinearHeight = DensityUtils.dpToPx(activity, 60);

        // 创建定制化的无标题对话框窗口
        final Dialog dialog = new Dialog(activity, R.style.custom_dialog);
        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView further down.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancelation off, the back key and outside touches cannot close the prompt; only the
        // button handlers bound below end it.
        dialog.setCancelable(false);

        // 获取当前设备屏幕尺寸信息用于布局适配计算
        if (dialog.getWindow() != null) {
            // Screen size comes from the dialog window's display and decides the orientation
            // branch: width greater than height counts as landscape.
            DisplayMetrics dm = new DisplayMetrics();
            dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            // Base size of 300dp in pixels; in landscape it serves as both width and height of the
            // content box before clamping.
            int cHeight = DensityUtils.dpToPx(activity, 300);
            StringBuilder sizeLog = new StringBuilder();
            TextBuilder.appendInt(new byte[]{}, 200, sizeLog, cHeight);
            TextBuilder.appendInt(new byte[]{}, 106, sizeLog, width);
            String sizeText = TextBuilder.appendIntAndBuild(new byte[]{}, 16, sizeLog, height);
            // Debug log of the base size and screen width and height.
            Logger.d(ByteStringDecoder.decode(new byte[]{}, 140), sizeText);
            // 根据横竖屏调整内容区域与上方图片的位置及大小
            if (width > height) {
                // 横屏处理逻辑：重新定义对话框实际显示尺寸
                int bottomHeight = (int) Math.ceil((float) (cHeight / 5));
                // Clamps the box to the screen height. Example at density 2: 300dp is 600px,
                // bottomHeight is 600/5 = 120 (integer division happens before the float cast, so
                // ceil changes nothing), and on a 540px-high screen cHeight becomes 540.
                // bottomHeight is still taken from the unclamped 600.
                cHeight = cHeight > height ? height : cHeight;
                // Continuing the example, the content box is 540 wide and 540 - 120 = 420 high,
                // centered in the parent.
                RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(cHeight, cHeight - bottomHeight);
                // A negative bottom margin equal to bottomHeight pulls the centered box downward,
                // leaving room for the image placed above it.
                linearParams.bottomMargin = bottomHeight * -1;
                linearParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                contentLinear.setLayoutParams(linearParams);

                StringBuilder heightLog = new StringBuilder();
                String heightText = TextBuilder.buildWithInt(new byte[]{}, 180, heightLog, cHeight);
                // Debug log of the clamped landscape height.
                Logger.d(ByteStringDecoder.decode(new byte[]{}, 144), heightText);

                StringBuilder bottomLog = new StringBuilder();
                String bottomText = TextBuilder.buildWithInt(new byte[]{}, 51, bottomLog, bottomHeight);
                // Debug log of the computed bottom height.
                Logger.d(StringDecoder.decode(new byte[]{}, 27), bottomText);

                int marginV = DensityUtils.dpToPx(activity, 40);
                // The image spans the box width minus 40dp on each side, and its height equals
                // bottomHeight. Continuing the example at density 2: 540 - 2 * 80 = 380px wide and
                // 120px high.
                RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(cHeight - 2 * marginV, bottomHeight);
                // The -26dp bottom margin makes the image overlap the top edge of the content box
                // instead of sitting just above it.
                closeParams.bottomMargin = DensityUtils.dpToPx(activity, -26);
                closeParams.addRule(RelativeLayout.ABOVE, contentLinearRes);
                closeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                close.setLayoutParams(closeParams);
            } else {

                // 竖屏处理逻辑：设定固定边距和比例
                int marginH = DensityUtils.dpToPx(activity, 20);
                // Portrait keeps the full 300dp height and fills the width minus 20dp on each
                // side, so the height is not clamped to the screen here.
                RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, cHeight);
                linearParams.rightMargin = marginH;
                linearParams.leftMargin = marginH;
                linearParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                contentLinear.setLayoutParams(linearParams);

                // The image is inset 60dp from each side, narrower than the content box's 20dp
                // inset.
                int margin = DensityUtils.dpToPx(activity, 60);

                RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, contentLinearHeight);
                closeParams.rightMargin = margin;
                closeParams.leftMargin = margin;
                // The 60dp-high image overlaps the box's top edge by 22dp, the portrait
                // counterpart of the landscape -26dp.
                closeParams.bottomMargin = DensityUtils.dpToPx(activity, -22);
                closeParams.addRule(RelativeLayout.ABOVE, contentLinearRes);
                closeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);


                close.setLayoutParams(closeParams);
            }

        }

        // The root fills the dialog content frame; the per-view params above decide where the
        // visible parts sit inside it.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        params.gravity = Gravity.CENTER;
        // Content is set only after the feature request and the layout params, which matches the
        // order Android requires.
        dialog.setContentView(layout, params);

        // 查找描述信息展示控件并应用格式化内容
        final TextView message = (TextView) layout.findViewById(activity.getResources().getIdentifier(
                StringDecoder.decode(new byte[]{}, 53),
                StringDecoder.decode(new byte[]{}, 235),
                activity.getPackageName()
        ));

        // Makes long update notes scroll inside the TextView instead of being cut off.
        message.setMovementMethod(ScrollingMovementMethod.getInstance());

        // When the description is empty, the text and gravity from the layout are left as they
        // are.
        String extra = updateInfo.getDescription();
        if (!TextUtils.isEmpty(extra)) {

            if (extra.contains(StringDecoder.decode(new byte[]{}, 99))) {
                message.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                // When the description contains the marker text, it is left-aligned and a regex
                // replaceAll rewrites it before HTML rendering; otherwise it is centered and
                // rendered unchanged.
                extra = extra.replaceAll(StringDecoder.decode(new byte[]{}, 180), StringDecoder.decode(new byte[]{}, 110));
            } else {
                message.setGravity(Gravity.CENTER);
            }

            // The description is parsed as HTML, so tags in the server text become styled spans.
            message.setText(Html.fromHtml(extra));
        }

        // 查找进度条、状态提示、图标、关闭按钮资源
        final ProgressBar progressBar = (ProgressBar) layout.findViewById(activity.getResources().getIdentifier(
                ByteStringDecoder.decode(new byte[]{}, 114),
                StringDecoder.decode(new byte[]{}, 250),
                activity.getPackageName()
        ));
        final TextView statusView = (TextView) layout.findViewById(activity.getResources().getIdentifier(
                StringDecoder.decode(new byte[]{}, 157),
                StringDecoder.decode(new byte[]{}, 148),
                activity.getPackageName()
        ));

        ImageView statusImg = (ImageView) layout.findViewById(activity.getResources().getIdentifier(
                StringDecoder.decode(new byte[]{}, 7),
                ByteStringDecoder.decode(new byte[]{}, 119),
                activity.getPackageName()
        ));



        ImageView closeImg = (ImageView) layout.findViewById(activity.getResources().getIdentifier(
                StringDecoder.decode(new byte[]{}, 192),
                ByteStringDecoder.decode(new byte[]{}, 159),
                activity.getPackageName()
        ));

        // 本地已有下载好的安装包时直接显示为可安装状态
        String apkMd5 = updateInfo.getKey();
        // A completed download's file path is stored under the package key; the empty default
        // means nothing has been saved for this key.
        String path = MmkvStringStore.getPref(
                StringDecoder.decode(new byte[]{}, 90),
                apkMd5,
                ""
        );
        // A stored path counts only if the file still exists. Then the bar shows full, the
        // downloaded flag is set, and the path goes into the image tag that the install branch
        // reads.
        if (!TextUtils.isEmpty(path) && TextBuilder.fileExists(path)) {
            progressBar.setProgress(100);
            updateInfo.setDownloaded(true);

            int iconId = activity.getResources().getIdentifier(
                    ByteStringDecoder.decode(new byte[]{}, 77),
                    ByteStringDecoder.decode(new byte[]{}, 101),
                    activity.getPackageName()
            );
            statusImg.setImageResource(iconId);
            statusImg.setTag(path);
        } else {
            // Both branches mark the package not downloaded; only the icon differs, depending on
            // whether a previous download already reported progress.
            if (updateInfo.hasStarted()) {
                int iconId = activity.getResources().getIdentifier(
                        ByteStringDecoder.decode(new byte[]{}, 111),
                        StringDecoder.decode(new byte[]{}, 52),
                        activity.getPackageName()
                );
                updateInfo.setDownloaded(false);
                statusImg.setImageResource(iconId);
            } else {
                int iconId = activity.getResources().getIdentifier(
                        StringDecoder.decode(new byte[]{}, 52),
                        StringDecoder.decode(new byte[]{}, 13),
                        activity.getPackageName()
                );
                updateInfo.setDownloaded(false);
                statusImg.setImageResource(iconId);
            }
        }


        // 注册监听器
        // 模式1：在对话框内下载或安装，关闭按钮退出应用
        if (forceFlag == 1) {
            // Mode 1 keeps progress on screen because the download runs while the dialog stays
            // open.
            progressBar.setVisibility(View.VISIBLE);
            statusImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A 300 ms alpha fade from 0 to 1 gives visible click feedback.
                    ObjectAnimator.ofFloat(v, View.ALPHA, 0, 1).setDuration(300).start();
                    statusView.setVisibility(View.GONE);
                    String apkMd5 = updateInfo.getKey();
                    // The stored path is checked again on each click, since a download may have
                    // finished after the dialog was built.
                    String path = MmkvStringStore.getPref(ByteStringDecoder.decode(new byte[]{}, 159), apkMd5, "");
                    if (!TextUtils.isEmpty(path) && TextBuilder.fileExists(path)) {
                        updateInfo.setDownloaded(true);
                        progressBar.setProgress(100);

                        int iconId = activity.getResources().getIdentifier(
                                StringDecoder.decode(new byte[]{}, 146),
                                StringDecoder.decode(new byte[]{}, 72),
                                activity.getPackageName()
                        );
                        statusImg.setImageResource(iconId);
                        statusImg.setTag(path);
                    } else {

                        if (updateInfo.hasStarted()) {
                            int iconId = activity.getResources().getIdentifier(
                                    ByteStringDecoder.decode(new byte[]{}, 129),
                                    ByteStringDecoder.decode(new byte[]{}, 28),
                                    activity.getPackageName()
                            );
                            updateInfo.setDownloaded(false);
                            statusImg.setImageResource(iconId);
                        } else {
                            // This tracking event is sent only when no download has started yet,
                            // meaning the click is the first attempt.
                            HashMap<String, Object> param = new HashMap<>();
                            param.put(StringDecoder.decode(new byte[]{}, 206), forceFlag);
                            EventTracker.onEvent(StringDecoder.decode(new byte[]{}, 51), param);

                            int iconId = activity.getResources().getIdentifier(
                                    ByteStringDecoder.decode(new byte[]{}, 251),
                                    ByteStringDecoder.decode(new byte[]{}, 75),
                                    activity.getPackageName()
                            );
                            updateInfo.setDownloaded(false);
                            statusImg.setImageResource(iconId);
                        }
                    }

                    // Installs when a download finished in this session (bar at 100, a downloader
                    // exists, and bindDownloadProgress state 2 set the tag) or when the
                    // stored-path check above set the downloaded flag. Both paths need a non-null
                    // tag.
                    if ((progressBar.getProgress() == 100
                            && downloader != null && statusImg.getTag() != null)
                            || updateInfo.isDownloaded()) {
                        HashMap<String, Object> param = new HashMap<>();
                        param.put(ByteStringDecoder.decode(new byte[]{}, 250), forceFlag);
                        EventTracker.onEvent(StringDecoder.decode(new byte[]{}, 232), param);
                        // The tag holds the path string from the stored preference or from the
                        // completed download event.
                        ApkInstaller.install(activity, new File((String) statusImg.getTag()));
                    } else {
                        // Update type 0 downloads directly. Type 1 tries a store page by package
                        // name and type 2 by key, and each downloads only when the store call
                        // returns false. Any other non-zero type returns without doing anything.
                        if (updateInfo.getUpdateType() != 0) {

                            if (updateInfo.getUpdateType() == 1) {
                                Logger.d(StringDecoder.decode(new byte[]{}, 83), ByteStringDecoder.decode(new byte[]{}, 251));
                                StoreRedirect.init(activity);
                                if (StoreRedirect.openByPackage(activity.getPackageName())) {
                                    return;
                                }
                            } else if (updateInfo.getUpdateType() == 2) {
                                Logger.d(ByteStringDecoder.decode(new byte[]{}, 125), StringDecoder.decode(new byte[]{}, 78));
                                String key = updateInfo.getKey();
                                if (StoreRedirect.openByKey(key)) {
                                    return;
                                }
                            } else {
                                return;
                            }

                        }


                        //开始下载

                        bindDownloadProgress(activity, statusImg, progressBar, statusView, updateInfo, forceFlag);
                    }

                }
            });

            // Closing in mode 1 ends the app, so the user cannot keep using it without updating.
            closeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ObjectAnimator.ofFloat(v, View.ALPHA, 0, 1).setDuration(300).start();
                    // The close event differs depending on whether a download had already reported
                    // progress.
                    if (updateInfo.hasStarted()) {

                        HashMap<String, Object> param = new HashMap<>();
                        param.put(ByteStringDecoder.decode(new byte[]{}, 67), forceFlag);
                        EventTracker.onEvent(ByteStringDecoder.decode(new byte[]{}, 44), param);
                    } else {

                        HashMap<String, Object> param = new HashMap<>();
                        param.put(ByteStringDecoder.decode(new byte[]{}, 160), forceFlag);
                        EventTracker.onEvent(StringDecoder.decode(new byte[]{}, 58), param);
                    }
                    // Removes any pending task for this key before the process exits.
                    if (downloader != null) downloader.removeTask(updateInfo.getKey());
                    activity.finish();
                    // Finishing the activity and then calling System.exit terminates the whole
                    // process, not just this screen.
                    System.exit(0);
                }
            });
        } else if (forceFlag == 2) {
            // Mode 2 hides progress and status because the dialog closes on click and the download
            // continues with a notification.
            progressBar.setVisibility(View.GONE);
            statusView.setVisibility(View.GONE);
            // 模式2：点击后安装、跳转或在后台下载，并关闭对话框
            statusImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ObjectAnimator.ofFloat(v, View.ALPHA, 0, 1).setDuration(300).start();
                    String md5 = updateInfo.getKey();
                    // Re-reads the stored path for this key on each click, like the mode 1
                    // handler.
                    String path = MmkvStringStore.getPref(StringDecoder.decode(new byte[]{}, 112), md5, "");

                    if (!TextUtils.isEmpty(path) && TextBuilder.fileExists(path)) {
                        int iconResId = activity.getResources().getIdentifier(
                                StringDecoder.decode(new byte[]{}, 219),
                                StringDecoder.decode(new byte[]{}, 135),
                                activity.getPackageName()
                        );
                        statusImg.setImageResource(iconResId);
                        progressBar.setProgress(100);
                        updateInfo.setDownloaded(true);
                        // Stores the path in the tag so the install call below can read it.
                        statusImg.setTag(path);
                    } else {
                        int iconResId;
                        if (updateInfo.hasStarted()) {
                            iconResId = activity.getResources().getIdentifier(
                                    StringDecoder.decode(new byte[]{}, 85),
                                    ByteStringDecoder.decode(new byte[]{}, 238),
                                    activity.getPackageName()
                            );
                        } else {
                            // 埋点
                            HashMap<String, Object> param = new HashMap<>();
                            param.put(StringDecoder.decode(new byte[]{}, 211), forceFlag);
                            EventTracker.onEvent(ByteStringDecoder.decode(new byte[]{}, 138), param);

                            iconResId = activity.getResources().getIdentifier(
                                    StringDecoder.decode(new byte[]{}, 241),
                                    ByteStringDecoder.decode(new byte[]{}, 16),
                                    activity.getPackageName()
                            );
                        }

                        statusImg.setImageResource(iconResId);
                        updateInfo.setDownloaded(false);
                    }

                    if (updateInfo != null) {
                        // In mode 2 the downloaded flag alone decides whether to install; no
                        // progress or downloader check is made.
                        if (updateInfo.isDownloaded()) {
                            HashMap<String, Object> param = new HashMap<>();
                            param.put(StringDecoder.decode(new byte[]{}, 125), forceFlag);
                            EventTracker.onEvent(ByteStringDecoder.decode(new byte[]{}, 135), param);

                            ApkInstaller.install(activity, new File((String) statusImg.getTag()));
                        } else {
                            if (updateInfo.getUpdateType() != 0) {
                                if (updateInfo.getUpdateType() == 1) {
                                    Logger.d(ByteStringDecoder.decode(new byte[]{}, 60), StringDecoder.decode(new byte[]{}, 38));
                                    StoreRedirect.init(activity);
                                    if (!StoreRedirect.openByPackage(activity.getPackageName())) {
                                        // Unlike mode 1, a failed store redirect falls back to
                                        // startDownloadWithProgress, which submits a task with
                                        // install on completion.
                                        startDownloadWithProgress(activity, progressBar, statusView, updateInfo, forceFlag);
                                    }
                                } else if (updateInfo.getUpdateType() == 2) {
                                    Logger.d(StringDecoder.decode(new byte[]{}, 76), StringDecoder.decode(new byte[]{}, 5));
                                    if (!StoreRedirect.openByKey(updateInfo.getKey())) {
                                        startDownloadWithProgress(activity, progressBar, statusView, updateInfo, forceFlag);
                                    }
                                }

                            } else {
                                startDownloadWithProgress(activity, progressBar, statusView, updateInfo, forceFlag);
                            }
                        }
                    }
                    // Every mode 2 click dismisses the dialog, which fires the dismiss listener
                    // and marks the popup flow done.
                    dialog.dismiss();
                }
            });

            // Mode 2 uses a different close icon from the layout default.
            closeImg.setImageResource(activity.getResources().getIdentifier(
                    ByteStringDecoder.decode(new byte[]{}, 62),
                    StringDecoder.decode(new byte[]{}, 144),
                    activity.getPackageName()
            ));

            closeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ObjectAnimator.ofFloat(v, View.ALPHA, 0, 1).setDuration(300).start();
                    if (updateInfo.hasStarted()) {
                        // 埋点：关闭对话框
                        HashMap<String, Object> param = new HashMap<>();
                        param.put(StringDecoder.decode(new byte[]{}, 8), forceFlag);
                        EventTracker.onEvent(ByteStringDecoder.decode(new byte[]{}, 93), param);
                    } else {
                        // 埋点：关闭对话框
                        HashMap<String, Object> param = new HashMap<>();
                        param.put(StringDecoder.decode(new byte[]{}, 180), forceFlag);
                        EventTracker.onEvent(ByteStringDecoder.decode(new byte[]{}, 180), param);
                    }

                    // Cancels any download for this key, then dismisses, so closing in mode 2
                    // leaves the app running.
                    if (downloader != null) downloader.removeTask(updateInfo.getKey());
                    dialog.dismiss();
                }
            });

        }
        // Records that the prompt was shown, with the mode as a parameter; modes other than 1 and
        // 2 reach here with no click handlers bound.
        HashMap<String, Object> param = new HashMap<>();
        param.put(StringDecoder.decode(new byte[]{}, 84), forceFlag);
        EventTracker.onEvent(StringDecoder.decode(new byte[]{}, 26), param);
        // The dismiss listener is set after show but still runs on any later dismiss, letting the
        // next popup proceed.
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                PopupConfig.getInstance().setDone(true);
            }
        });

        // 设置窗口大小等属性
        WindowManager.LayoutParams params2 = dialog.getWindow().getAttributes();
        // The window attributes are set to fill the screen after show, so the full-size root
        // layout and the negative margins have room.
        params2.width = WindowManager.LayoutParams.MATCH_PARENT;
        params2.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params2);

    }

    /**
     * Returns the instance that ModuleBase.getInstance keeps for this class, cast to UpdateDialog.
     */
    public static UpdateDialog getSharedInstance() {
        return (UpdateDialog) ModuleBase.getInstance(UpdateDialog.class);
    }

    /**
     * Static bridge that lets code outside this class call the private scheduleDownload on a given
     * instance.
     */
    public static void callScheduleDownload(UpdateDialog updateDialog, Activity activity, UpdateInfo info, boolean force) {
        updateDialog.scheduleDownload(activity, info, force);
    }

    /**
     * Static bridge to the private buildDialog; the mode value becomes buildDialog's forceFlag.
     */
    public static void callBuildDialog(UpdateDialog updateDialog, Activity activity, int layoutRes, UpdateInfo info, int mode) {
        updateDialog.buildDialog(activity, layoutRes, info, mode);
    }

    /**
     * Reads the private updateInfo field of the given instance, which is null before any
     * scheduleDownload.
     */
    public static UpdateInfo getUpdateInfo(UpdateDialog updateDialog) {
        return updateDialog.updateInfo;
    }

    public String getUrl() {
        // Empty string when no update info has been stored yet.
        return updateInfo == null ? "" : updateInfo.getDownloadUrl();
    }

    public int getDefaultStyleType() {
        // Always returns 0.
        return 0;
    }

    /**
     * 保存更新信息，并延迟1秒执行显示对话框的任务。
     *
     * @param activity 当前活动上下文对象，用于后续UI显示操作
     * @param info     更新信息
     * @param force    传给显示任务的标志位
     */
    private void scheduleDownload(Activity activity, UpdateInfo info, boolean force) {
        updateInfo = info; // 存储当前更新信息以便后续回调使用
        // The info is stored before posting so the delayed task and later getters see the same
        // object; the task runs on the main thread after 1000 ms.
        MainHandler.postDelayedToMain(new UpdateDialogTask(this, force, activity, info), 1000L);
    }

    /**
     * Starts a download that does not install on completion. Completion instead re-enables the
     * image and puts the file path in its tag, so the next mode 1 click installs. Progress appears
     * only as a percent text and bar value.
     */
    public void bindDownloadProgress(Activity activity, final ImageView statusImg, final ProgressBar progressBar, final TextView statusView, final UpdateInfo updateInfo, final int forceFlag) {
        // Disabling the image blocks repeat submissions while the task runs; only states 2 and 3
        // turn clicks back on.
        statusImg.setClickable(false);
        statusImg.setImageResource(activity.getResources().getIdentifier(
                ByteStringDecoder.decode(new byte[]{}, 131),
                ByteStringDecoder.decode(new byte[]{}, 199),
                activity.getPackageName()
        ));
        // Resets the bar to zero so leftover progress from a previous attempt does not count
        // toward the 100 check in the click handler.
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);

        // 创建下载任务，交由 DownloadManager 管理
        if (updateInfo != null) {
            // 获取 DownloadManager 单例
            downloader = DownloadManager.getInstance(activity);
            // The task is keyed by the update key, the same key that removeTask uses in the close
            // handlers and in state 3.
            DownloadManager.TaskInfo taskInfo = new DownloadManager.TaskInfo(updateInfo.getKey());
            taskInfo.setUrl(updateInfo.getDownloadUrl())
                    .setDescription(updateInfo.getDescription())
                    .setShowNotification(true)
                    .setInstallOnComplete(false);
            long taskId = downloader.submit(taskInfo);
            // The task id is stored on the shared UpdateInfo before the listener is registered for
            // that id.
            updateInfo.setTaskId(taskId); // 保存 taskId 方便后续查询或操作
            downloader.registerListener(taskId, new DownloadManager.TaskListener() {
                @Override public void onUpdate(TaskEvent event) {
                    switch (event.getState()) {
                        case 1:
                            // 更新下载进度
                            if (event.getProgress() > 0) {
                                statusView.setVisibility(View.VISIBLE);
                                // Status text is the progress number followed by a fixed suffix.
                                statusView.setText(event.getProgress() + ByteStringDecoder.decode(new byte[]{}, 105));
                                progressBar.setProgress(event.getProgress());
                                updateInfo.setStarted(true);
                            }
                            break;
                        case 0:
                            // Clearing the tag stops the progress-at-100 install path in the mode
                            // 1 click handler from using an old path.
                            statusImg.setTag(null);
                            HashMap<String, Object> param = new HashMap<>();
                            param.put(ByteStringDecoder.decode(new byte[]{}, 206), forceFlag);
                            EventTracker.onEvent(ByteStringDecoder.decode(new byte[]{}, 207), param);
                            break;
                        case 2:
                            HashMap<String, Object> param1 = new HashMap<>();
                            param1.put(StringDecoder.decode(new byte[]{}, 193), forceFlag);
                            EventTracker.onEvent(ByteStringDecoder.decode(new byte[]{}, 199), param1);

                            statusImg.setImageResource(activity.getResources().getIdentifier(
                                    ByteStringDecoder.decode(new byte[]{}, 132),
                                    StringDecoder.decode(new byte[]{}, 250),
                                    activity.getPackageName()
                            ));
                            statusImg.setClickable(true);
                            // The mode 1 click handler reads this path for ApkInstaller once the
                            // bar and downloader checks pass.
                            statusImg.setTag(event.getFilePath()); // 缓存下载路径供后续安装使用
                            break;
                        case 3:
                            statusView.setVisibility(View.VISIBLE);
                            statusImg.setImageResource(activity.getResources().getIdentifier(
                                    StringDecoder.decode(new byte[]{}, 219),
                                    StringDecoder.decode(new byte[]{}, 242),
                                    activity.getPackageName()
                            ));
                            statusImg.setClickable(true);
                            // Dropping the task lets a later click submit a fresh one under the
                            // same key.
                            downloader.removeTask(updateInfo.getKey());
                            break;
                    }
                }
            });
        }
    }

    /**
     * Text-button variant. If the path points to an existing file, it installs right away.
     * Otherwise it submits a task with install on completion plus a title and subtitle, and the
     * listener updates only progress and tracking. The button is never disabled here, so repeated
     * calls submit again.
     */
    public void bindInstallState(final Activity activity, final String path,
                                 final UpdateInfo updateInfo, final TextView btn, final ProgressBar progressBar, final int mode) {

        // The path argument is used directly; no stored preference is consulted.
        if (!TextUtils.isEmpty(path) && TextBuilder.fileExists(path)) {
            progressBar.setProgress(100);
            btn.setText(ByteStringDecoder.decode(new byte[]{}, 218));
            updateInfo.setDownloaded(true);
            btn.setTag(path);
        } else {
            if (updateInfo.hasStarted()) {
                btn.setText(ByteStringDecoder.decode(new byte[]{}, 91));
                updateInfo.setDownloaded(false);
            } else {
                btn.setText(StringDecoder.decode(new byte[]{}, 3));
                updateInfo.setDownloaded(false);
                HashMap<String, Object> param = new HashMap<>();
                param.put(ByteStringDecoder.decode(new byte[]{}, 132), mode);
                EventTracker.onEvent(StringDecoder.decode(new byte[]{}, 154), param);
            }

        }
        if (updateInfo != null) {
            if (updateInfo.isDownloaded()) {
                // 安装
                HashMap<String, Object> param = new HashMap<>();
                param.put(StringDecoder.decode(new byte[]{}, 52), mode);
                EventTracker.onEvent(StringDecoder.decode(new byte[]{}, 19), param);
                // Reads the path stored in the button tag by the branch above.
                ApkInstaller.install(activity, new File((String) btn.getTag()));

            } else {
                DownloadManager.TaskInfo taskInfo = new DownloadManager.TaskInfo(updateInfo.getKey());
                // Install on completion is true here, so no tag or button update is needed when
                // the download finishes.
                taskInfo.setShowNotification(true)
                        .setInstallOnComplete(true)
                        .setTitle(updateInfo.getTitle())
                        .setSubtitle(updateInfo.getSubtitle())
                        .setDescription(updateInfo.getDescription())
                        .setUrl(updateInfo.getDownloadUrl());
                // 获取 DownloadManager 单例
                downloader = DownloadManager.getInstance(activity);
                long taskId = downloader.submit(taskInfo);
                updateInfo.setTaskId(taskId);

                downloader.registerListener(taskId, new DownloadManager.TaskListener() {
                    @Override
                    public void onUpdate(TaskEvent event) {
                        switch (event.getState()) {
                            case 1:
                                // 更新下载进度
                                if (event.getProgress() > 0) {
                                    // Only positive progress updates the bar and marks the
                                    // download started; states 0 and 2 only send tracking events,
                                    // and other states are ignored.
                                    progressBar.setProgress(event.getProgress());
                                    updateInfo.setStarted(true);
                                }
                                break;
                            case 2:
                                HashMap<String, Object> param = new HashMap<>();
                                param.put(ByteStringDecoder.decode(new byte[]{}, 102), mode);
                                EventTracker.onEvent(StringDecoder.decode(new byte[]{}, 133), param);
                                break;
                            case 0:
                                HashMap<String, Object> param2 = new HashMap<>();
                                param2.put(ByteStringDecoder.decode(new byte[]{}, 93), mode);
                                EventTracker.onEvent(StringDecoder.decode(new byte[]{}, 167), param2);
                                break;
                        }
                    }
                });
            }
        }

    }

    /**
     * Submits the same install-on-completion task as bindInstallState but also shows a percent
     * status. Mode 2 calls it after the dialog is dismissed, so the view updates go to views no
     * longer on screen. No view is disabled, and states other than 0, 1 and 2 are ignored.
     */
    public void startDownloadWithProgress(final Activity activity, final ProgressBar progressBar, final TextView statusView,
                                          final UpdateInfo updateInfo, final int mode) {
        DownloadManager.TaskInfo taskInfo = new DownloadManager.TaskInfo(updateInfo.getKey());
        taskInfo.setShowNotification(true)
                .setInstallOnComplete(true)
                .setTitle(updateInfo.getTitle())
                .setSubtitle(updateInfo.getSubtitle())
                .setDescription(updateInfo.getDescription())
                .setUrl(updateInfo.getDownloadUrl());
        // 获取 DownloadManager 单例
        downloader = DownloadManager.getInstance(activity);
        long taskId = downloader.submit(taskInfo);
        // Overwrites any task id saved earlier on the same UpdateInfo.
        updateInfo.setTaskId(taskId);

        downloader.registerListener(taskId, new DownloadManager.TaskListener() {
            @Override
            public void onUpdate(TaskEvent event) {
                switch (event.getState()) {
                    case 1:
                        // 更新下载进度
                        if (event.getProgress() > 0) {
                            statusView.setVisibility(View.VISIBLE);
                            // Percent text is the progress number followed by a fixed suffix,
                            // shown only once progress is positive.
                            statusView.setText(event.getProgress() + ByteStringDecoder.decode(new byte[]{}, 150));
                            progressBar.setProgress(event.getProgress());
                            updateInfo.setStarted(true);
                        }
                        break;
                    case 2:
                        HashMap<String, Object> param = new HashMap<>();
                        param.put(StringDecoder.decode(new byte[]{}, 179), mode);
                        EventTracker.onEvent(ByteStringDecoder.decode(new byte[]{}, 72), param);
                        break;
                    case 0:
                        HashMap<String, Object> param2 = new HashMap<>();
                        param2.put(StringDecoder.decode(new byte[]{}, 189), mode);
                        EventTracker.onEvent(StringDecoder.decode(new byte[]{}, 169), param2);
                        break;
                }
            }
        });
    }

    /**
     * 绑定文字下载按钮的状态，已下载时安装，否则开始下载并更新按钮与进度。
     *
     * @param activity 当前上下文环境
     * @param md5      本地已保存的安装包路径
     * @param info     更新信息
     * @param btn      可点击的操作按钮，承载下载、安装等功能
     * @param textView 开始下载时隐藏的文本视图
     * @param pb       下载进度条控件
     * @param mode     上报埋点时附带的模式值
     */
    public void bindDownloadButton(Activity activity, String md5, UpdateInfo info, final TextView btn, TextView textView, final ProgressBar pb, int mode) {
        // Despite its name, md5 is treated as a file path and checked for existence.
        if (!TextUtils.isEmpty(md5) && TextBuilder.fileExists(md5)) {
            // 文件存在说明已下载完成，设置进度为100%
            info.setDownloaded(true);
            btn.setText(StringDecoder.decode(new byte[]{}, 17));

            btn.setTag(md5); // 缓存下载路径供后续安装使用
            pb.setProgress(100);

        } else {
            // The started flag is read before the downloaded flag is reset, though the two are
            // separate and only the icon text choice depends on it.
            boolean done = info.hasStarted();
            info.setDownloaded(false); // 标记未完成下载

            if (done) {

                btn.setText(StringDecoder.decode(new byte[]{}, 104));

            } else {

                btn.setText(StringDecoder.decode(new byte[]{}, 59));
                HashMap<String, Object> param = new HashMap<>();
                param.put(StringDecoder.decode(new byte[]{}, 41), mode);
                EventTracker.onEvent(StringDecoder.decode(new byte[]{}, 11), param);
            }

        }
        // Same install test as the mode 1 dialog: a finished download in this session (bar 100,
        // downloader set, tag present) or a downloaded flag set above.
        if ((pb.getProgress() == 100 && downloader != null && btn.getTag() != null)
                || info.isDownloaded()) {
            // 安装
            HashMap<String, Object> param = new HashMap<>();
            param.put(ByteStringDecoder.decode(new byte[]{}, 223), mode);
            EventTracker.onEvent(StringDecoder.decode(new byte[]{}, 241), param);

            ApkInstaller.install(activity, new File((String) btn.getTag()));

        } else {
            // 下载
            textView.setVisibility(View.GONE);
            // Shows the in-progress text and disables the button until state 2 or 3 enables it
            // again.
            btn.setText(ByteStringDecoder.decode(new byte[]{}, 123));
            btn.setClickable(false); // 防止重复点击
            // Resets the bar so the 100 check above cannot pass on old progress.
            pb.setProgress(0);
            pb.setVisibility(View.VISIBLE); // 显示进度条
            // 获取 DownloadManager 单例
            downloader = DownloadManager.getInstance(activity);
            DownloadManager.TaskInfo taskInfo = new DownloadManager.TaskInfo(info.getKey());
            // Install on completion is false, so installation needs another call after state 2
            // stores the file path in the tag.
            taskInfo.setUrl(info.getDownloadUrl())
                    .setDescription(info.getDescription())
                    .setShowNotification(true)
                    .setInstallOnComplete(false);
            long taskId = downloader.submit(taskInfo);
            info.setTaskId(taskId); // 保存 taskId 方便后续查询或操作
            downloader.registerListener(taskId, new DownloadManager.TaskListener() {
                @Override
                public void onUpdate(TaskEvent event) {
                    switch (event.getState()) {
                        case 1:
                            // 更新下载进度
                            if (event.getProgress() > 0) {
                                pb.setProgress(event.getProgress());
                                info.setStarted(true);
                            }
                            break;
                        case 0:
                            HashMap<String, Object> param = new HashMap<>();
                            param.put(ByteStringDecoder.decode(new byte[]{}, 73), mode);
                            EventTracker.onEvent(ByteStringDecoder.decode(new byte[]{}, 50), param);
                            // Clearing the tag stops the progress-at-100 install path from using
                            // an old path.
                            btn.setTag(null);
                            break;
                        case 2:
                            btn.setText(StringDecoder.decode(new byte[]{}, 240));
                            btn.setClickable(true);
                            // The next call finds this tag and, with the bar at 100 and a
                            // downloader set, installs from it.
                            btn.setTag(event.getFilePath()); // 缓存下载路径供后续安装使用

                            HashMap<String, Object> param2 = new HashMap<>();
                            param2.put(StringDecoder.decode(new byte[]{}, 156), mode);
                            EventTracker.onEvent(ByteStringDecoder.decode(new byte[]{}, 131), param2);
                            break;
                        case 3:
                            btn.setText(StringDecoder.decode(new byte[]{}, 132));
                            btn.setClickable(true);
                            // Removes the task so the next call can submit a new one under the
                            // same key.
                            downloader.removeTask(info.getKey());
                            break;
                    }

                }
            });
        }
    }


    /**
     * 处理服务器返回的应用更新信息并决定是否显示升级对话框。
     * <p>
     * 解析传入的Map构建DownloadState对象；渠道命中特定值时显示提示对话框，
     * 否则取消已保存标签的后台任务，并在信息完整时调度显示更新对话框。
     * 最后比较服务端版本号与本地版本号，相同时通知弹窗流程继续。
     * </p>
     *
     * @param map      包含更新信息的键值对映射表
     * @param activity 当前的Activity上下文
     * @param force    传给显示任务的标志位
     */
    public void handleUpdateResponse(HashMap<String, String> map, Activity activity, boolean force) {
        // 将传入的Map数据封装成DownloadState实体以便统一管理
        UpdateInfo info = new UpdateInfo(map);

        // 获取渠道字段
        channel = map.get(ByteStringDecoder.decode(new byte[]{}, 36));

        // Verbose log of the channel value read from the response.
        Log.v(StringDecoder.decode(new byte[]{}, 175), ByteStringDecoder.decode(new byte[]{}, 253) + channel);

        // 读取已保存的后台任务标签
        String versionPath = MmkvStringStore.getPref(
                ByteStringDecoder.decode(new byte[]{}, 216),
                ByteStringDecoder.decode(new byte[]{}, 155),
                ""
        );
        // When popups are enabled and the channel matches one fixed value, a notice dialog
        // replaces the update prompt. Every other case takes the same cancel-and-schedule path as
        // the disabled branch.
        if (PopupConfig.getInstance().isEnabled()) {
            if (TextUtils.equals(channel, StringDecoder.decode(new byte[]{}, 81))) {

                LinearLayout.LayoutParams
                        layoutParams;
                Dialog dialog;
                // The notice layout and its views are referenced through R constants rather than
                // looked up by name.
                LinearLayout rootView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_notice, null);
                TextView textView = (TextView) rootView.findViewById(R.id.notice_message);
                TextView btn = (TextView) rootView.findViewById(R.id.notice_button);
                //dialog的自定义
                dialog = new Dialog(activity, R.style.custom_dialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                int cWidth = DensityUtils.dpToPx(activity, 300);

                if (dialog.getWindow() != null) {
                    DisplayMetrics dm = new DisplayMetrics();
                    dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
                    int mWidth = dm.widthPixels;
                    // Keeps the 300dp width unless it is wider than the screen; then 90% of the
                    // screen width is used. Example: 300dp at density 3 is 900px, and on a
                    // 720px-wide screen it becomes 720 * 9 / 10 = 648.
                    if (cWidth > mWidth) {
                        cWidth = mWidth * 9 / 10;
                    }
                }
                //dialog设置LayoutParams
                layoutParams = new LinearLayout.LayoutParams(cWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                dialog.setContentView(rootView, layoutParams);
                dialog.show();
                // Marks the popup flow as not done while the notice is on screen.
                PopupConfig.getInstance().setDone(false);

                //按钮事件处理
                textView.setText(StringDecoder.decode(new byte[]{}, 204));
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button calls the app context holder's confirm handler before
                        // dismissing the notice.
                        AppContextHolder.getInstance().onConfirm();
                        dialog.dismiss();
                    }
                });
            } else {
                if (!TextUtils.isEmpty(versionPath)) {
                    // Cancels all WorkManager jobs tagged with the stored value, then reports an
                    // empty value under the given keys.
                    WorkManager.getInstance(activity).cancelAllWorkByTag(versionPath);
                    MmkvStringStore.report(StringDecoder.decode(new byte[]{}, 121), ByteStringDecoder.decode(new byte[]{}, 100), "");
                }
                // Without both a name and a key there is nothing to prompt for, so the popup flow
                // is marked done straight away.
                if (TextUtils.isEmpty(info.getName())
                        || TextUtils.isEmpty(info.getKey())) {
                    PopupConfig.getInstance().setDone(true);
                } else {
                    String message = ByteStringDecoder.decode(new byte[]{}, 97) + info.getUpdateType();
                    Logger.d(ByteStringDecoder.decode(new byte[]{}, 255), message);
                    // Schedules the prompt one second later through scheduleDownload, which also
                    // sets the updateInfo field.
                    scheduleDownload(activity, info, force);
                }
            }


        } else {
            if (!TextUtils.isEmpty(versionPath)) {
                // Same WorkManager cancellation and report as in the enabled branch.
                WorkManager.getInstance(activity).cancelAllWorkByTag(versionPath);
                MmkvStringStore.report(ByteStringDecoder.decode(new byte[]{}, 161), ByteStringDecoder.decode(new byte[]{}, 55), "");
            }
            // Same name-and-key check as the enabled branch.
            if (TextUtils.isEmpty(info.getName())
                    || TextUtils.isEmpty(info.getKey())) {
                PopupConfig.getInstance().setDone(true);
            } else {
                String message = ByteStringDecoder.decode(new byte[]{}, 47) + info.getUpdateType();
                Logger.d(StringDecoder.decode(new byte[]{}, 52), message);

                scheduleDownload(activity, info, force);
            }
        }

        // Runs after every branch above, including the notice dialog branch.
        String serviceVersion = String.valueOf(info.getVersionCode());

        int currentVersion = getVersionCode(activity);
        StringBuilder versionLog = TextBuilder.builderOf(serviceVersion);
        Log.v(StringDecoder.decode(new byte[]{}, 3), TextBuilder.appendIntAndBuild(new byte[]{}, 1, versionLog, currentVersion));
        // Compares version codes as decimal strings, for example server 42 against local 42 gives
        // "42".equals("42"). On a match the popup flow is marked done, though a prompt already
        // posted by scheduleDownload still runs.
        if (serviceVersion.equals(String.valueOf(currentVersion))) {
            PopupConfig.getInstance().setDone(true);
        }
    }

    /**
     * Reads the installed package's int versionCode, returning 0 when the package manager cannot
     * find the package.
     */
    public static int getVersionCode(Activity activity) {
        PackageManager packageManager = activity.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returning 0 means the string comparison above matches only a server version of
            // exactly 0.
            return 0;
        }
    }
}
