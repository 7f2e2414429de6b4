/*
 * Builds and shows first-use tip overlays for study, result, home and form screens, using the
 * Builder, Controller and GuidePage guide classes. Each public method first checks that its
 * fragment or activity is present, then gives a Builder a label and builds a Controller. It then
 * adds one or more GuidePages to the builder and calls show(). A page usually highlights a target
 * view, and once its tip layout is inflated it reads the target's on-screen position to set
 * margins that put the tip above, below or beside it. Tapping a highlight either moves the
 * controller to another page index or removes the guide, and several guides run a fragment,
 * activity or Callback action when they are removed.
 */
package com.evredor.utils;

import android.app.Activity;
import android.text.SpannableString;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.StudyActivity;
import com.evredor.course.ui.fragment.base.BaseFormFragment;
import com.evredor.course.ui.fragment.base.BaseMakeSentenceFragment;
import com.evredor.view.guide.NewbieGuide;
import com.evredor.view.guide.core.Builder;
import com.evredor.view.guide.core.Controller;
import com.evredor.view.guide.listener.OnGuideChangedListener;
import com.evredor.view.guide.model.GuidePage;
import com.evredor.view.guide.model.HighLight;
import com.evredor.view.guide.model.HighlightOptions;

import java.util.Arrays;
import java.util.List;

/**
 * Holds only static entry points; callers pass the views to highlight and the fragment or activity
 * the overlay attaches to, and those views should already be laid out because every tip position
 * is taken from getLocationOnScreen when the tip inflates.
 */
public class GuideUtils {

    /**
     * 听力题滑动及录音引导
     */
    public static void showListeningGuide(View listeningView, final View recordView, final Fragment fragment) {
        // The guide is posted 500 ms later on listeningView's queue, so everything below runs
        // later on the UI thread; the fragment is checked again inside run() because it may have
        // been hidden or detached during the wait.
        listeningView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fragment != null && fragment.isVisible()) {
                    Builder builder1 = NewbieGuide.with(fragment);
                    // Each guide passes its own label string to its builder; showHomeGuide is the
                    // only one that builds its label at run time.
                    builder1.setLabel("learnListeningGuide");
                    // The controller is built before any page exists because the highlight click
                    // listeners below capture it; the pages are still added to builder1
                    // afterwards, before show() is called.
                    final Controller controller = builder1.build();
                    // Tapping the listening highlight moves to page index 1, the recording page;
                    // indexes follow the order of the addGuidePage calls at the end, starting from
                    // 0.
                    HighlightOptions options = new HighlightOptions.Builder()
                            .setOnClickListener(v -> {
                                if (controller != null) {
                                    controller.showPage(1);
                                }
                            })
                            .build();

                    // Tapping the recording highlight on the last page closes the whole guide
                    // instead of moving on.
                    HighlightOptions options2 = new HighlightOptions.Builder()
                            .setOnClickListener(v -> {
                                if (controller != null) {
                                    controller.remove();
                                }
                            })
                            .build();

                    // The rounded rectangle takes its radius from the
                    // study_sytem_form_image_radius dimension, so the highlight matches the shape
                    // of the form image it covers.
                    final GuidePage guidePage = GuidePage.newInstance()
                            .addHighLightWithOptions(listeningView, HighLight.Shape.ROUND_RECTANGLE,
                                    fragment.getResources().getDimensionPixelSize(R.dimen.study_sytem_form_image_radius), 0, options)
                            .setLayoutRes(R.layout.layout_guide_listening)
                            .setEverywhereCancelable(true)
                            .setOnLayoutInflatedListener((view, guideController) -> {
                                int[] location = new int[2];
                                listeningView.getLocationOnScreen(location);
                                // img_pic_guide must sit in a LinearLayout inside
                                // layout_guide_listening or this cast fails. The tip goes below
                                // listeningView, shifted right: a view at (40, 600) with height
                                // 300 and dp2px(10) = 30 gives topMargin 930 and leftMargin 70.
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.findViewById(R.id.img_pic_guide).getLayoutParams();
                                layoutParams.topMargin = location[1] + listeningView.getHeight() + DensityUtil.dp2px(10);
                                layoutParams.leftMargin = location[0] + DensityUtil.dp2px(10);
                            });

                    GuidePage guidePage2 = GuidePage.newInstance()
                            .addHighLightWithOptions(recordView, HighLight.Shape.CIRCLE, options2)
                            .setLayoutRes(R.layout.layout_guide_recording)
                            .setEverywhereCancelable(true)
                            .setOnLayoutInflatedListener((view, guideController) -> {
                                int[] location = new int[2];
                                recordView.getLocationOnScreen(location);
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.findViewById(R.id.img_record_tip).getLayoutParams();
                                // The tip sits above recordView, leaving room for dp2px(96) plus a
                                // dp2px(10) gap: a view top of 1500 with 288 + 30 gives topMargin
                                // 1182. rightMargin is half the screen width less dp2px(10), e.g.
                                // 1080 / 2 - 30 = 510.
                                layoutParams.topMargin = location[1] - DensityUtil.dp2px(96) - DensityUtil.dp2px(10);
                                layoutParams.rightMargin = DensityUtils.getScreenWidth() / 2 - DensityUtil.dp2px(10);
                            });

                    // This order fixes the page indexes used by the showPage call above.
                    builder1.addGuidePage(guidePage);
                    builder1.addGuidePage(guidePage2);
                    controller.show();
                }
            }
        }, 500);
    }

    /**
     * 图文视频评测结果页面引导
     *
     * @param gradeView 评测等级的view
     * @param recordView 开始回听的view
     */
    public static void showEvaluationResultGuide(View gradeView, final View recordView, final View scoreView, final SpannableString stringBuilder, final Fragment fragment) {
        // Unlike showListeningGuide this runs at once, with no delay, so gradeView, recordView and
        // scoreView must already be laid out when it is called.
        if (fragment != null && fragment.isVisible()) {
            Builder builder1 = NewbieGuide.with(fragment);
            builder1.setLabel("learnEvaluationResultGuide");
            final Controller controller = builder1.build();

            // Three-step chain: the grade highlight opens page 1, the record highlight opens page
            // 2, and the score highlight on the last page removes the guide.
            HighlightOptions options = new HighlightOptions.Builder()
                    .setOnClickListener(v -> {
                        if (controller != null) {
                            controller.showPage(1);
                        }
                    })
                    .build();

            HighlightOptions options2 = new HighlightOptions.Builder()
                    .setOnClickListener(v -> {
                        if (controller != null) {
                            controller.showPage(2);
                        }
                    })
                    .build();

            HighlightOptions options3 = new HighlightOptions.Builder()
                    .setOnClickListener(v -> {
                        if (controller != null) {
                            controller.remove();
                        }
                    })
                    .build();

            final GuidePage guidePage = GuidePage.newInstance()
                    .addHighLightWithOptions(gradeView, HighLight.Shape.ROUND_RECTANGLE,
                            DensityUtil.dp2px(5), DensityUtil.dp2px(8), options)
                    .setLayoutRes(R.layout.layout_guide_grade_result)
                    .setEverywhereCancelable(true)
                    .setOnLayoutInflatedListener((view, guideController) -> {
                        int[] location = new int[2];
                        gradeView.getLocationOnScreen(location);
                        ((TextView)view.findViewById(R.id.tv_grade_color_desc)).setText(stringBuilder);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.findViewById(R.id.ll_color_explain).getLayoutParams();
                        // The legend block ll_color_explain sits dp2px(20) below the grade view.
                        // img_color_explain sits above the grade view, leaving room for dp2px(96)
                        // plus dp2px(20), and lines up with the view's left edge. Both views need
                        // RelativeLayout parents for these casts.
                        layoutParams.topMargin = location[1] + gradeView.getHeight() + DensityUtil.dp2px(20);

                        layoutParams = (RelativeLayout.LayoutParams) view.findViewById(R.id.img_color_explain).getLayoutParams();
                        layoutParams.topMargin = location[1] - DensityUtil.dp2px(96) - DensityUtil.dp2px(20);
                        layoutParams.leftMargin = location[0];
                    });

            GuidePage guidePage2 = GuidePage.newInstance()
                    .addHighLightWithOptions(recordView, HighLight.Shape.CIRCLE, options2)
                    .setLayoutRes(R.layout.layout_guide_recording_voice)
                    .setEverywhereCancelable(true)
                    .setOnLayoutInflatedListener((view, guideController) -> {
                        int[] location = new int[2];
                        recordView.getLocationOnScreen(location);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.findViewById(R.id.img_pic_guide).getLayoutParams();
                        // The tip goes above recordView by dp2px(115) + dp2px(15), and its left
                        // edge sits dp2px(15) left of the view's horizontal centre: x 400, width
                        // 120 and dp2px(15) = 45 give leftMargin 400 + 60 - 45 = 415.
                        layoutParams.topMargin = location[1] - DensityUtil.dp2px(115) - DensityUtil.dp2px(15);
                        layoutParams.leftMargin = location[0] + recordView.getWidth() / 2 - DensityUtil.dp2px(15);
                    });

            GuidePage guidePage3 = GuidePage.newInstance()
                    .addHighLightWithOptions(scoreView, HighLight.Shape.CIRCLE, options3)
                    .setLayoutRes(R.layout.layout_guide_score_avatar)
                    .setEverywhereCancelable(true)
                    .setOnLayoutInflatedListener((view, guideController) -> {
                        int[] location = new int[2];
                        scoreView.getLocationOnScreen(location);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.findViewById(R.id.img_pic_guide).getLayoutParams();
                        layoutParams.topMargin = location[1] - DensityUtil.dp2px(115) - DensityUtil.dp2px(10);
                        // rightMargin is measured from the right screen edge, so the tip's right
                        // edge ends dp2px(10) past the view's centre. With screen 1080, x 800,
                        // width 120 and dp2px(10) = 30 it is 1080 - 800 - 60 - 30 = 190, putting
                        // the edge at 890 against a centre of 860. This holds when the tip's
                        // parent spans the full screen width.
                        layoutParams.rightMargin = DensityUtils.getScreenWidth() - location[0] - scoreView.getWidth() / 2 - DensityUtil.dp2px(10) ;
                    });

            builder1.addGuidePage(guidePage);
            builder1.addGuidePage(guidePage2);
            builder1.addGuidePage(guidePage3);
            controller.show();
        }
    }

    /**
     * 通用页面新手指导
     */
    public static void showDiscoveryGuide(final View view, final Fragment fragment) {
        // This only needs an attached activity, not visibility, because the guide is anchored to
        // that activity window's decor view below.
        if (fragment != null && fragment.getActivity() != null) {
            Builder builder1 = NewbieGuide.with(fragment);
            builder1.setLabel("discoveryGuideTag");
            builder1.anchor(fragment.getActivity().getWindow().getDecorView());
            final Controller controller = builder1.build();

            HighlightOptions highlightOptions = new HighlightOptions.Builder()
                    .setOnClickListener(v -> {
                        // Tapping the highlighted item closes this single-page guide.
                        if (controller != null) {
                            controller.remove();
                        }
                    })
                    .build();

            final GuidePage guidePage = GuidePage.newInstance()
                    .addHighLightWithOptions(view, HighLight.Shape.ROUND_RECTANGLE, DensityUtil.dp2px(20), 0, highlightOptions)
                    .setLayoutRes(R.layout.layout_guide_discovery)
                    .setEverywhereCancelable(true)
                    .setOnLayoutInflatedListener((view1, guideController) -> {
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view1.findViewById(R.id.ll_item).getLayoutParams();
                        // ll_item, inside a LinearLayout, is placed dp2px(10) below the view and
                        // dp2px(6) right of its left edge: a view at (20, 300) with height 400
                        // gives margins 730 and 38 when dp2px is a factor of 3.
                        layoutParams.topMargin = location[1] + view.getHeight() + DensityUtil.dp2px(10);
                        layoutParams.leftMargin = location[0] + DensityUtil.dp2px(6);
                    });

            builder1.addGuidePage(guidePage);
            controller.show();
        }
    }

    /**
     * 首页引导：依次高亮当前课程、学习数据、切换级别和第一张章节卡片；引导关闭后（或早已看过时）检查版本更新
     */
    public static void showHomePageGuide(View currentCourseView, View studyDataView, View switchLevelView,
                                         View chapterView, Fragment fragment, final StudyActivity activity) {
        // The method returns before touching activity, so no version check runs when the fragment
        // has no activity; past this point activity must be non-null because both exit paths call
        // it.
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        Builder builder = NewbieGuide.with(fragment);
        builder.setLabel("homePageGuide");
        builder.anchor(fragment.getActivity().getWindow().getDecorView());
        // The version check is tied to removal of the guide, so it runs only after the user has
        // finished or dismissed all four pages.
        builder.setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onShowed(Controller controller) {
            }

            @Override
            public void onRemoved(Controller controller) {
                activity.updateVersion(false);
            }
        });
        // The pages are added after build() and before show(), in the order they are shown. Each
        // one comes from homePageGuidePage, so all four tips use the same placement rule.
        Controller controller = builder.build();
        builder.addGuidePage(homePageGuidePage(currentCourseView, R.layout.layout_guide_select_language));
        builder.addGuidePage(homePageGuidePage(studyDataView, R.layout.layout_guide_study_data));
        builder.addGuidePage(homePageGuidePage(switchLevelView, R.layout.layout_guide_select_level));
        builder.addGuidePage(homePageGuidePage(chapterView, R.layout.layout_guide_enter_study));
        controller.show();
        // When show() leaves nothing on screen there is no removal to trigger onRemoved, so
        // updateVersion is called directly and the update check still happens.
        if (!controller.isShowing()) {
            activity.updateVersion(false);
        }
    }

    /** One page of the home guide: the view highlighted, the tip placed 10dp below it. */
    private static GuidePage homePageGuidePage(final View view, int layoutRes) {
        // A plain HighlightOptions carries no click listener, so tapping a highlight does nothing
        // on its own; these pages rely on setEverywhereCancelable(true) to be dismissed.
        return GuidePage.newInstance()
                .addHighLightWithOptions(view, HighLight.Shape.ROUND_RECTANGLE, DensityUtil.dp2px(8), 0, new HighlightOptions())
                .setLayoutRes(layoutRes)
                .setEverywhereCancelable(true)
                .setOnLayoutInflatedListener((tip, guideController) -> {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    // ll_item must have a LinearLayout parent in each of the four layouts. The
                    // tip's left edge matches the view's left edge exactly, e.g. a view at x 48
                    // gives leftMargin 48.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tip.findViewById(R.id.ll_item).getLayoutParams();
                    layoutParams.topMargin = location[1] + view.getHeight() + DensityUtil.dp2px(10);
                    layoutParams.leftMargin = location[0];
                });
    }

    /**
     * 选择看图形式引导
     */
    public static void showChoiceImageGuide(final View view, final BaseFormFragment fragment) {
        if (fragment != null && fragment.isVisible()) {
            Builder builder1 = NewbieGuide.with(fragment);
            builder1.setLabel("learnChoiceImageGuide");
            // The speaker playback in onRemoved starts only once the guide is gone, so audio does
            // not play under the tip.
            builder1.setOnGuideChangedListener(new OnGuideChangedListener() {
                @Override
                public void onShowed(Controller controller) {

                }

                @Override
                public void onRemoved(Controller controller) {
                    fragment.playFromSpeaker();
                }
            });
            final Controller controller = builder1.build();

            HighlightOptions options = new HighlightOptions.Builder()
                    .setOnClickListener(v -> {
                        if (controller != null) {
                            controller.remove();
                        }
                    })
                    .build();

            final GuidePage guidePage = GuidePage.newInstance()
                    .addHighLightWithOptions(view, HighLight.Shape.ROUND_RECTANGLE,
                            fragment.getResources().getDimensionPixelSize(R.dimen.study_sytem_form_image_radius), 0, options)
                    .setLayoutRes(R.layout.layout_guide_choice_image)
                    .setEverywhereCancelable(true)
                    .setOnLayoutInflatedListener((view1, guideController) -> {
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view1.findViewById(R.id.img_pic_guide).getLayoutParams();
                        // The tip sits above the image, leaving room for dp2px(96) plus dp2px(10):
                        // a view top of 700 with 288 + 30 gives topMargin 382. It is also shifted
                        // dp2px(20) right of the view's left edge.
                        layoutParams.topMargin = location[1] - DensityUtil.dp2px(96) - DensityUtil.dp2px(10);
                        layoutParams.leftMargin = location[0] + DensityUtil.dp2px(20);
                    });

            builder1.addGuidePage(guidePage);
            controller.show();
        }
    }

    /**
     * 选择看文形式引导
     */
    public static void showChoiceTextGuide(final View view, final BaseFormFragment fragment) {
        if (fragment != null && fragment.isVisible()) {
            Builder builder1 = NewbieGuide.with(fragment);
            builder1.setLabel("learnChoiceTextGuide");
            // As in showChoiceImageGuide, playFromSpeaker waits until the guide is removed.
            builder1.setOnGuideChangedListener(new OnGuideChangedListener() {
                @Override
                public void onShowed(Controller controller) {

                }

                @Override
                public void onRemoved(Controller controller) {
                    fragment.playFromSpeaker();
                }
            });
            final Controller controller = builder1.build();

            HighlightOptions options = new HighlightOptions.Builder()
                    .setOnClickListener(v -> {
                        if (controller != null) {
                            controller.remove();
                        }
                    })
                    .build();

            final GuidePage guidePage = GuidePage.newInstance()
                    .addHighLightWithOptions(view, HighLight.Shape.ROUND_RECTANGLE,
                            fragment.getResources().getDimensionPixelSize(R.dimen.dp8), 0, options)
                    .setLayoutRes(R.layout.layout_guide_choice_text)
                    .setEverywhereCancelable(true)
                    .setOnLayoutInflatedListener((view1, guideController) -> {
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view1.findViewById(R.id.img_pic_guide).getLayoutParams();
                        // The tip sits dp2px(10) below the view and dp2px(30) right of its left
                        // edge: top 400, height 200 and x 24, with 30 and 90, give topMargin 630
                        // and leftMargin 114.
                        layoutParams.topMargin = location[1] + view.getHeight() + DensityUtil.dp2px(10);
                        layoutParams.leftMargin = location[0] + DensityUtil.dp2px(30);
                    });

            builder1.addGuidePage(guidePage);
            controller.show();
        }
    }

    /**
     * 开口说形式引导
     */
    public static void showMakeSentenceGuide(final View view, final BaseMakeSentenceFragment fragment) {
        if (fragment != null && fragment.isVisible()) {
            Builder builder1 = NewbieGuide.with(fragment);
            builder1.setLabel("learnMakeSentenceGuide");
            // playMedia(false) runs once the guide is removed, so the sentence media starts only
            // after the tip is gone.
            builder1.setOnGuideChangedListener(new OnGuideChangedListener() {
                @Override
                public void onShowed(Controller controller) {

                }

                @Override
                public void onRemoved(Controller controller) {
                    fragment.playMedia(false);
                }
            });
            final Controller controller = builder1.build();

            HighlightOptions options = new HighlightOptions.Builder()
                    .setOnClickListener(v -> {
                        if (controller != null) {
                            controller.remove();
                        }
                    })
                    .build();

            final GuidePage guidePage = GuidePage.newInstance()
                    .addHighLightWithOptions(view, HighLight.Shape.ROUND_RECTANGLE,
                            fragment.getResources().getDimensionPixelSize(R.dimen.dp8), 0, options)
                    .setLayoutRes(R.layout.layout_guide_make_sentence)
                    .setEverywhereCancelable(true)
                    .setOnLayoutInflatedListener((view1, guideController) -> {
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view1.findViewById(R.id.img_pic_guide).getLayoutParams();
                        // The placement matches the choice-text tip: dp2px(10) below the view and
                        // dp2px(30) right of its left edge, with img_pic_guide in a LinearLayout.
                        layoutParams.topMargin = location[1] + view.getHeight() + DensityUtil.dp2px(10);
                        layoutParams.leftMargin = location[0] + DensityUtil.dp2px(30);
                    });

            builder1.addGuidePage(guidePage);
            controller.show();
        }
    }

    /**
     * 不限顺序形式引导
     */
    public static void showFillGapGuide(final View view, final BaseFormFragment fragment) {
        if (fragment != null && fragment.isVisible()) {
            Builder builder1 = NewbieGuide.with(fragment);
            builder1.setLabel("learnFillGapGuide");
            // This has the same shape as showMakeSentenceGuide, but for a BaseFormFragment and
            // layout_guide_fillgap, and it also defers playMedia(false) until removal.
            builder1.setOnGuideChangedListener(new OnGuideChangedListener() {
                @Override
                public void onShowed(Controller controller) {

                }

                @Override
                public void onRemoved(Controller controller) {
                    fragment.playMedia(false);
                }
            });
            final Controller controller = builder1.build();

            HighlightOptions options = new HighlightOptions.Builder()
                    .setOnClickListener(v -> {
                        if (controller != null) {
                            controller.remove();
                        }
                    })
                    .build();

            final GuidePage guidePage = GuidePage.newInstance()
                    .addHighLightWithOptions(view, HighLight.Shape.ROUND_RECTANGLE,
                            fragment.getResources().getDimensionPixelSize(R.dimen.dp8), 0, options)
                    .setLayoutRes(R.layout.layout_guide_fillgap)
                    .setEverywhereCancelable(true)
                    .setOnLayoutInflatedListener((view1, guideController) -> {
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view1.findViewById(R.id.img_pic_guide).getLayoutParams();
                        layoutParams.topMargin = location[1] + view.getHeight() + DensityUtil.dp2px(10);
                        layoutParams.leftMargin = location[0] + DensityUtil.dp2px(30);
                    });

            builder1.addGuidePage(guidePage);
            controller.show();
        }
    }

    /**
     * 红心消耗提示引导
     */
    public static Controller showRedHeartGuide(final View view, Activity activity) {
        // The method returns null when the activity is null or finishing, so callers must check
        // the result before using it to remove the tip.
        if (activity != null && !activity.isFinishing()) {
            Builder builder1 = NewbieGuide.with(activity);
            // alwaysShow(true) is set here, as in showNoRedHeartGuide and
            // showMateCompetitionGuide; the other guides in this class leave it unset.
            builder1.alwaysShow(true);
            builder1.setLabel("redHeartConsumptionGuide");
            builder1.anchor(activity.getWindow().getDecorView());
            final Controller controller = builder1.build();

            // The options carry no click listener and the page below is not cancelable everywhere,
            // so the returned controller is the only handle shown here for closing this guide.
            HighlightOptions options = new HighlightOptions.Builder()
                    .build();

            final GuidePage guidePage = GuidePage.newInstance()
                    .addHighLightWithOptions(view, HighLight.Shape.CIRCLE, 0,
                            activity.getResources().getDimensionPixelSize(R.dimen.dp8), options)
                    .setLayoutRes(R.layout.layout_guide_red_heart_consumption)
                    .setEverywhereCancelable(false);

            builder1.addGuidePage(guidePage);
            controller.show();
            // The controller is handed back so the caller can keep it and remove the tip later.
            return controller;
        }

        return null;
    }

    /**
     * 红心为零提示引导
     */
    public static Controller showNoRedHeartGuide(final View view, Activity activity) {
        // This mirrors showRedHeartGuide with layout_guide_no_red_heart and its own label,
        // including the null return and the need for the caller to remove the tip.
        if (activity != null && !activity.isFinishing()) {
            Builder builder1 = NewbieGuide.with(activity);
            builder1.alwaysShow(true);
            builder1.setLabel("noRedHeart");
            builder1.anchor(activity.getWindow().getDecorView());
            final Controller controller = builder1.build();

            HighlightOptions options = new HighlightOptions.Builder()
                    .build();

            final GuidePage guidePage = GuidePage.newInstance()
                    .addHighLightWithOptions(view, HighLight.Shape.CIRCLE, 0,
                            activity.getResources().getDimensionPixelSize(R.dimen.dp8), options)
                    .setLayoutRes(R.layout.layout_guide_no_red_heart)
                    .setEverywhereCancelable(false);

            builder1.addGuidePage(guidePage);
            controller.show();
            return controller;
        }

        return null;
    }

    /**
     * 录音图太提示引导
     */
    public static void showRecordGuide(final View recordView, final Fragment fragment) {
        // fragment.getActivity() is used below without its own null check; this relies on
        // isVisible() being true only for a fragment that is added to an activity.
        if (fragment != null && fragment.isVisible()) {
            Builder builder1 = NewbieGuide.with(fragment);
            builder1.setLabel("studySystemRecordGuide");
            builder1.anchor(fragment.getActivity().getWindow().getDecorView());
            final Controller controller = builder1.build();

            HighlightOptions options2 = new HighlightOptions.Builder()
                    .setOnClickListener(v -> controller.remove())
                    .build();

            final GuidePage guidePage = GuidePage.newInstance()
                    .addHighLightWithOptions(recordView, HighLight.Shape.CIRCLE, 0, 0, options2)
                    .setLayoutRes(R.layout.layout_study_system_record_guide)
                    .setEverywhereCancelable(true)
                    .setOnLayoutInflatedListener((view, guideController) -> {
                        int[] location = new int[2];
                        recordView.getLocationOnScreen(location);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.findViewById(R.id.img_pic_guide).getLayoutParams();
                        // The tip sits above recordView, leaving room for dp2px(71) plus
                        // dp2px(10), and is pinned dp2px(16) from its parent's right edge: a view
                        // top of 1600 with 213 + 30 gives topMargin 1357.
                        layoutParams.topMargin = location[1] - DensityUtil.dp2px(71) - DensityUtil.dp2px(10);
                        layoutParams.rightMargin = DensityUtil.dp2px(16);
                    });

            builder1.addGuidePage(guidePage);
            controller.show();
        }
    }

    /**
     * 显示Collect form提示
     */
    public static void showCollectFormGuide(Fragment fragment, final View anchorView) {
        if (fragment != null && fragment.isVisible()) {
            Builder builder1 = NewbieGuide.with(fragment);
            builder1.setLabel("collectFormGuide");
            builder1.anchor(fragment.getActivity().getWindow().getDecorView());

            final Controller controller = builder1.build();

            // No highlight is added, so this page only shows layout_collect_form_guide; llContent
            // must have a ConstraintLayout parent for the cast below.
            final GuidePage page = GuidePage.newInstance()
                    .setLayoutRes(R.layout.layout_collect_form_guide)
                    .setEverywhereCancelable(true)
                    .setOnLayoutInflatedListener((view, guideController) -> {
                        int[] location = new int[2];
                        anchorView.getLocationOnScreen(location);
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.findViewById(R.id.llContent).getLayoutParams();
                        // llContent starts dp2px(10) above anchorView's top, e.g. a top of 500
                        // with 30 gives 470.
                        layoutParams.topMargin = location[1] - DensityUtil.dp2px(10);
                    });

            builder1.addGuidePage(page);
            controller.show();
        }
    }

    /**
     * 显示Wrong form提示
     */
    public static void showWrongFormGuide(Fragment fragment) {
        if (fragment != null && fragment.isVisible()) {
            Builder builder1 = NewbieGuide.with(fragment);
            builder1.setLabel("wrongFormGuide");
            builder1.anchor(fragment.getActivity().getWindow().getDecorView());

            Controller controller = builder1.build();

            // A static page with no highlight and no position adjustment; it closes through the
            // everywhere-cancelable setting.
            GuidePage page = GuidePage.newInstance()
                    .setLayoutRes(R.layout.layout_wrong_form_guide)
                    .setEverywhereCancelable(true);

            builder1.addGuidePage(page);
            controller.show();
        }
    }

    /**
     * 显示匹配竞赛引导页
     */
    public static void showMateCompetitionGuide(Fragment fragment,final View anchorView, final Callback callback) {
        // This requires both isAdded() and isVisible() before getActivity() is used for the
        // anchor.
        if (fragment != null && fragment.isAdded() && fragment.isVisible()) {
            Builder builder1 = NewbieGuide.with(fragment);
            builder1.alwaysShow(true);
            builder1.setLabel("has_show_mate_competition_guide");
            builder1.anchor(fragment.getActivity().getWindow().getDecorView());
            // Both listener methods are empty, so removals other than the image click below never
            // reach callback.
            builder1.setOnGuideChangedListener(new OnGuideChangedListener() {
                @Override
                public void onShowed(Controller controller) {

                }

                @Override
                public void onRemoved(Controller controller) {

                }
            });

            final Controller controller = builder1.build();

            final GuidePage page = GuidePage.newInstance()
                    .setLayoutRes(R.layout.layout_mate_competition_guide)
                    .addHighLightWithOptions(anchorView, HighLight.Shape.ROUND_RECTANGLE,
                            DensityUtil.dp2px(18), 0, new HighlightOptions())
                    .setEverywhereCancelable(true)
                    .setOnLayoutInflatedListener((view, guideController) -> {
                        int[] location = new int[2];
                        anchorView.getLocationOnScreen(location);
                        View imgView = view.findViewById(R.id.imgGuide);
                        LottieAnimationView robotAnimView = view.findViewById(R.id.robotAnimView);
                        // animList.get(2) plays the third entry of homepage_robot_list, so that
                        // array must hold at least three items or get throws
                        // IndexOutOfBoundsException.
                        List<String> animList = Arrays.asList(fragment.getResources()
                                .getStringArray(R.array.homepage_robot_list));
                        robotAnimView.setAnimation(animList.get(2));
                        robotAnimView.playAnimation();
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imgView.getLayoutParams();
                        // imgGuide, in a FrameLayout, is raised above the anchor by half the
                        // anchor's height plus dp2px(192): top 1200, height 100 and 576 give 1200
                        // - 50 - 576 = 574.
                        layoutParams.topMargin = location[1] - anchorView.getHeight() / 2 - DensityUtil.dp2px(192);
                        imgView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The guide is removed before the caller is notified, so callback
                                // runs with the overlay already taken down.
                                controller.remove();
                                callback.onGuideRemoved();
                            }
                        });
                    });

            builder1.addGuidePage(page);
            controller.show();
        }
    }



    /**
     * This is the callback used by showMateCompetitionGuide and showHomeGuide to tell the caller a
     * guide has closed. The first calls it from its image click, and the second from the guide's
     * removal listener.
     */
    public interface Callback {
        void onGuideRemoved();
    }

    /**
     * Shows a full-width picture page, then a page circling anchorView. The label appends the
     * current user's id, so it differs per user. KuyuApplication.getUser_2() must return a user
     * here, since getUserId() is called on it, and callback must be non-null.
     */
    public static void showHomeGuide(Activity activity, final View anchorView, final Callback callback) {
        if (activity != null && !activity.isFinishing()) {

            User user = KuyuApplication.getUser_2();
            Builder builder = NewbieGuide.with(activity);
            builder.setLabel("hasShowedHomeGuide" + user.getUserId());
            builder.anchor(activity.getWindow().getDecorView());
            builder.setOnGuideChangedListener(new OnGuideChangedListener() {
                @Override
                public void onShowed(Controller controller) {

                }

                @Override
                public void onRemoved(Controller controller) {
                    // Unlike the competition guide, this calls the callback on every removal
                    // reported through onRemoved, whatever closed the guide.
                    callback.onGuideRemoved();
                }
            });
            final Controller controller = builder.build();

            // The screen width is read once and captured by page1's inflate listener.
            final int w = DensityUtils.getScreenWidth();

            GuidePage page1 = GuidePage.newInstance()
                    .setLayoutRes(R.layout.layout_home_guide)
                    .setEverywhereCancelable(true)
                    .setOnLayoutInflatedListener((view, guideController) -> {
                        View imgView = view.findViewById(R.id.imgGuide);
                        imgView.getLayoutParams().width = w;
                        // imgGuide fills the screen width with a 1.26 height ratio: w 1080 gives
                        // (int) 1360.8 = 1360.
                        imgView.getLayoutParams().height = (int) (w * 1.26f);
                    });

            GuidePage page2 = GuidePage.newInstance()
                    .addHighLightWithOptions(anchorView, HighLight.Shape.CIRCLE,
                            new HighlightOptions())
                    .setLayoutRes(R.layout.layout_home_guide_2)
                    .setEverywhereCancelable(true)
                    .setOnLayoutInflatedListener((view, guideController) -> {
                        int[] location = new int[2];
                        anchorView.getLocationOnScreen(location);
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)
                                view.findViewById(R.id.imgGuide).getLayoutParams();
                        // imgGuide is offset from anchorView's top-left corner by the dp120 and
                        // dp10 dimension resources rather than dp2px: a view at (500, 1700) with
                        // 360 and 30 gives topMargin 1340 and leftMargin 470.
                        layoutParams.topMargin = location[1] - activity.getResources()
                                .getDimensionPixelOffset(R.dimen.dp120);
                        layoutParams.leftMargin = location[0] - activity.getResources()
                                .getDimensionPixelOffset(R.dimen.dp10);
                    });

            // page1 shows first, then the anchored page2; show() comes last, after both pages are
            // on the builder.
            builder.addGuidePage(page1);
            builder.addGuidePage(page2);
            controller.show();
        }
    }
}
