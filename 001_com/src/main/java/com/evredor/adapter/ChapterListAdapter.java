/*
 * Renders a course's chapter list in a RecyclerView with three row layouts: a collapsed chapter
 * row, a single expanded chapter row with per-part scores and entry points, and a unit-test row.
 * The index of the expanded row is held in checkedItem. getItemViewType reports type 1 for that
 * index, so changing checkedItem and notifying the row makes RecyclerView rebuild it with the
 * expanded layout. Row clicks, tile clicks and download clicks are handed to the owning
 * ChapterListActivity (checkExpand, checkParts, downloadClick and its dialogs). Download progress
 * arrives as partial updates whose payload is an integer percentage, and it is applied only to the
 * row whose chapter code matches info.
 */
package com.evredor.adapter;

import android.content.Intent;
import android.graphics.PorterDuff;
import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.DownLoad.DownloadChapterInfo;
import com.evredor.DB.Mapping.Learning.Chapter;
import com.evredor.DB.Mapping.Unit.ExamResult;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.course.ChapterListActivity;
import com.evredor.activity.course.PreTestActivity;
import com.evredor.activity.homework.LearnHomeworkActivity;
import com.evredor.activity.unit.UnitResultActivity;
import com.evredor.bean.ChapterBean;
import com.evredor.enums.CourseLevel;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.SimpleRatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is also its own click listener for the expanded row's tiles, so one onClick switch
 * maps view ids to part numbers for the activity.
 */
public class ChapterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    @ColorInt
    private static final int C_GRAY = -5263441;
    @ColorInt
    private static final int C_GREEN = -8666773;
    @ColorInt
    private static final int Item_Black = -16579837;
    @ColorInt
    private static final int BRIEF_GRAY = -6579301;
    @ColorInt
    private static final int UNLOCK_GRAY = -2303270;
    @ColorInt
    private static final int A1T = -13468470;
    @ColorInt
    private static final int A1M = -8796678;
    @ColorInt
    private static final int A1I = -853507;
    @ColorInt
    private static final int A1E = -2299150;
    @ColorInt
    private static final int A2T = -5660887;
    @ColorInt
    private static final int A2M = -1779377;
    @ColorInt
    private static final int A2I = -263442;
    @ColorInt
    private static final int A2E = -658464;
    @ColorInt
    private static final int B1T = -16403809;
    @ColorInt
    private static final int B1M = -9970741;
    @ColorInt
    private static final int B1I = -1508616;
    @ColorInt
    private static final int B1E = -2362384;
    @ColorInt
    private static final int B2T = -3236040;
    @ColorInt
    private static final int B2M = -210079;
    @ColorInt
    private static final int B2I = -331031;
    @ColorInt
    private static final int B2E = -725797;
    @ColorInt
    private static final int C1T = -13391246;
    @ColorInt
    private static final int C1M = -10428520;
    @ColorInt
    private static final int C1I = -1180428;
    @ColorInt
    private static final int C1E = -2230809;
    @ColorInt
    private static final int C2T = -1216411;
    @ColorInt
    private static final int C2M = -488318;
    @ColorInt
    private static final int C2I = -264715;
    @ColorInt
    private static final int C2E = -331537;
    /**
     * All four palettes list levels as A1, A2, B1, B2, C1, C2 and are indexed by
     * courseLevel.ordinal(). CourseLevel must therefore have at most these six constants in that
     * order, because a seventh ordinal would index past the arrays and throw.
     */
    @ColorInt
    private static final int[] ColorText = new int[]{A1T, A2T, B1T, B2T, C1T, C2T};
    @ColorInt
    private static final int[] ColorMenb = new int[]{A1M, A2M, B1M, B2M, C1M, C2M};
    @ColorInt
    private static final int[] ColorItem = new int[]{A1I, A2I, B1I, B2I, C1I, C2I};
    @ColorInt
    private static final int[] ColorExpd = new int[]{A1E, A2E, B1E, B2E, C1E, C2E};


    /**
     * This is the owning activity. It is used for inflation, strings and resources, and it
     * receives every row action.
     */
    private ChapterListActivity context;
    /**
     * The constructor stores the caller's list reference, so changes the activity makes appear
     * after a notify call.
     */
    private List<ChapterBean> list = new ArrayList<>();
    /**
     * This is read once at construction, and every membership check in binding uses this object.
     */
    private User user;
    private CourseLevel courseLevel = CourseLevel.A1;
    /**
     * This is the adapter position of the single expanded row, or -1 when none is expanded. It is
     * also the row that enterHomework and checkParts act on.
     */
    private int checkedItem = -1;
    /**
     * Holds the last percentage received through a progress payload.
     */
    private int downloadProcess = -1;
    /**
     * This is the chapter currently downloading, and only its row accepts progress payloads; null
     * sends every bind down the full path.
     */
    private DownloadChapterInfo info;

    public ChapterListAdapter(ChapterListActivity context, List<ChapterBean> list) {
        this.context = context;
        this.list = list;
        this.user = KuyuApplication.getUser_2();
    }

    /**
     * An expanded row overrides the item's own type with 1. Otherwise ChapterBean.getItemType
     * decides, and onCreateViewHolder maps 0 and 2 to layouts.
     */
    @Override
    public int getItemViewType(int position) {
        if (checkedItem == position) {
            return 1;
        }
        return list.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any type other than 0 and 2, including the forced 1, gets the expanded layout.
        if (viewType == 0) {
            holder = new ChapterHolder(LayoutInflater.from(context).inflate(R.layout.item_chapter, parent, false));
        } else if (viewType == 2) {
            holder = new UnitTestHolder(LayoutInflater.from(context).inflate(R.layout.item_unit_test, parent, false));
        } else {
            holder = new ChapterExpandHolder(LayoutInflater.from(context).inflate(R.layout.item_chapter_expand, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position, List<Object> payloads) {
        // This is the partial-bind path. A payload is applied as a bare percentage only when the
        // row belongs to the downloading chapter and is a ChapterHolder; expanded rows qualify
        // because they subclass it. Anything else falls back to a full bind. For example, payload
        // 37 for the matching chapter sets tvDownload to 37%.
        if (info != null && list.get(position).getChapterCode().equals(info.getCode()) && payloads != null && payloads.size() > 0 && h instanceof ChapterHolder) {
            ChapterHolder holder = (ChapterHolder) h;
            // The payload must be an Integer. The download click below posts 0, which shows 0% at
            // once.
            downloadProcess = (int) payloads.get(0);
            holder.tvDownload.setText(downloadProcess + "%");
        } else {
            onBindViewHolder(h, position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, final int position) {
        // This guards against stale positions from listeners or notify calls that run after the
        // list changed.
        if (position < 0 || position >= list.size()) return;
        // ChapterExpandHolder must be tested before ChapterHolder because it extends it. Swapping
        // these branches would bind expanded rows as plain rows.
        if (h instanceof ChapterExpandHolder) {
            ChapterExpandHolder holder = (ChapterExpandHolder) h;
            ChapterBean item = list.get(position);
            initItem(holder, item);
            // The core lock decides the whole expanded area: locked shows only the prompt on a
            // white row, while unlocked tints the row and area with the current level's palette.
            boolean isLock = item.isCoreLocked();

            if (isLock) {
                holder.llExpand.setVisibility(View.GONE);
                holder.llPrompt.setVisibility(View.VISIBLE);
                holder.llItem.setBackgroundColor(0xFFFFFFFF);
            } else {
                holder.llExpand.setVisibility(View.VISIBLE);
                holder.llPrompt.setVisibility(View.GONE);
                holder.llItem.setBackgroundColor(ColorItem[courseLevel.ordinal()]);
                holder.llExpand.setBackgroundColor(ColorExpd[courseLevel.ordinal()]);
                holder.tvProcess.setTextColor(Item_Black);
                holder.tvAbstract.setTextColor(Item_Black);

                // 核心课文
                int altColor = ColorText[courseLevel.ordinal()];
                // The level's text color is shared by the core, test and homework titles.
                holder.tvCore.setTextColor(altColor);
                holder.rbCore.setRating(item.getCoreCourseRate());
                // 检测题
                isLock = item.isImproveLocked();
                // From here on, isLock holds the improve lock, which gates the test score and the
                // homework tile.
                holder.tvTest.setTextColor(altColor);
                // A negative test rate is drawn like a locked test, with a gray icon, rating 0 and
                // gray border. For example, rate -1 on an unlocked chapter still shows the gray
                // tile.
                if (!isLock && item.getTestRightRate() >= 0) {
                    holder.rlTest.getBackground().setColorFilter(null);
                    holder.imgTest.setImageResource(R.drawable.testchapter);
                    holder.rbTest.setBorderColor(0xFFFFB63F);
                    holder.rbTest.setRating(item.getTestRightRate());
                } else {
                    // SRC_IN with opaque white paints the tile background flat white. Passing null
                    // in the other branch removes the filter, so a recycled tile regains its
                    // drawable's own color.
                    holder.rlTest.getBackground().setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);
                    holder.imgTest.setImageResource(R.drawable.testchapter_g);
                    holder.rbTest.setRating(0);
                    holder.rbTest.setBorderColor(0xFFB8B8B8);
                }
                // 作业
                holder.tvHomework.setTextColor(altColor);
                // The homework progress text is set whatever the lock; only its color and the icon
                // tint depend on it.
                holder.tvHomeworkProcess.setText(item.getHomeworkProgress());
                if (isLock) {
                    holder.rlHomework.getBackground().setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);
                    holder.imgHomework.setColorFilter(UNLOCK_GRAY, PorterDuff.Mode.SRC_IN);
                    holder.tvHomeworkProcess.setTextColor(UNLOCK_GRAY);
                } else {
                    holder.rlHomework.getBackground().setColorFilter(null);
                    holder.imgHomework.setColorFilter(null);
                    holder.tvHomeworkProcess.setTextColor(altColor);
                }

                // 能力提升
                holder.llImprovement.getBackground().setColorFilter(ColorMenb[courseLevel.ordinal()], PorterDuff.Mode.SRC_IN);
                // The improvement banner text and icon follow membership alone, while its
                // background always takes the level's tile color.
                holder.tvImprovement.setText(user.isMemberValid() ? R.string.improvement_member : R.string.unit_menber_prompt);
                holder.imgImprovement.setImageResource(user.isMemberValid() ? R.drawable.chapter_member : R.drawable.chapter_member_g);

                // Part scores need both a valid membership and an unlocked chapter. A non-member
                // on an unlocked chapter sees the tiles grayed and the ratings hidden.
                isLock = !user.isMemberValid() || isLock;
                holder.rbListening.setVisibility(isLock ? View.GONE : View.VISIBLE);
                holder.rbSpeaking.setVisibility(isLock ? View.GONE : View.VISIBLE);
                holder.rbReading.setVisibility(isLock ? View.GONE : View.VISIBLE);
                holder.rbWriting.setVisibility(isLock ? View.GONE : View.VISIBLE);
                holder.rbGrammar.setVisibility(isLock ? View.GONE : View.VISIBLE);
                holder.rbListenRead.setVisibility(isLock ? View.GONE : View.VISIBLE);

                // The six scores are read by index in the same order as the part numbers in
                // onClick: listening, speaking, reading, writing, grammar, then listen-read.
                List<Integer> stars = item.getImproveList();
                // Exactly six scores are expected. Locked grays all tiles, unlocked clears the
                // filters, sets the ratings and shows the wrapper, and any other list size hides
                // the wrapper.
                if (isLock && stars.size() == 6) {
                    holder.rlListening.getBackground().setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);
                    holder.rlSpeaking.getBackground().setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);
                    holder.rlReading.getBackground().setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);
                    holder.rlWriting.getBackground().setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);
                    holder.rlListenRead.getBackground().setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);
                    holder.rlGrammar.getBackground().setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);

                    holder.imgListening.setColorFilter(UNLOCK_GRAY, PorterDuff.Mode.SRC_IN);
                    holder.imgSpeaking.setColorFilter(UNLOCK_GRAY, PorterDuff.Mode.SRC_IN);
                    holder.imgReading.setColorFilter(UNLOCK_GRAY, PorterDuff.Mode.SRC_IN);
                    holder.imgWriting.setColorFilter(UNLOCK_GRAY, PorterDuff.Mode.SRC_IN);
                    holder.imgGrammar.setColorFilter(UNLOCK_GRAY, PorterDuff.Mode.SRC_IN);
                    holder.imgListenRead.setColorFilter(UNLOCK_GRAY, PorterDuff.Mode.SRC_IN);
                } else if (stars.size() == 6) {
                    holder.imgListening.setColorFilter(null);
                    holder.imgSpeaking.setColorFilter(null);
                    holder.imgReading.setColorFilter(null);
                    holder.imgWriting.setColorFilter(null);
                    holder.imgGrammar.setColorFilter(null);
                    holder.imgListenRead.setColorFilter(null);

                    holder.rlListening.getBackground().setColorFilter(null);
                    holder.rlSpeaking.getBackground().setColorFilter(null);
                    holder.rlReading.getBackground().setColorFilter(null);
                    holder.rlWriting.getBackground().setColorFilter(null);
                    holder.rlListenRead.getBackground().setColorFilter(null);
                    holder.rlGrammar.getBackground().setColorFilter(null);

                    holder.rbListening.setRating(stars.get(0));
                    holder.rbSpeaking.setRating(stars.get(1));
                    holder.rbReading.setRating(stars.get(2));
                    holder.rbWriting.setRating(stars.get(3));
                    holder.rbGrammar.setRating(stars.get(4));
                    holder.rbListenRead.setRating(stars.get(5));
                    holder.llImprovementWrapper.setVisibility(View.VISIBLE);
                } else {
                    holder.llImprovementWrapper.setVisibility(View.GONE);
                }
                // Binding the expanded row at position 0 asks the activity to anchor its popup on
                // the core rating bar, and this runs on every such bind.
                if (position == 0) {
                    context.showPopup(holder.rbCore);
                }
                // Tile listeners are set only on unlocked rows. All of them point at this
                // adapter's onClick, which relies on checkedItem to know the chapter.
                holder.rlCore.setOnClickListener(this);
                holder.rlTest.setOnClickListener(this);
                holder.rlHomework.setOnClickListener(this);
                holder.rlListening.setOnClickListener(this);
                holder.rlSpeaking.setOnClickListener(this);
                holder.rlReading.setOnClickListener(this);
                holder.rlWriting.setOnClickListener(this);
                holder.rlGrammar.setOnClickListener(this);
                holder.rlListenRead.setOnClickListener(this);
                holder.llImprovement.setOnClickListener(this);
            }
            // Tapping an expanded row collapses it. checkedItem is cleared before notifying so
            // that the rebind sees the item's own view type.
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkedItem = -1;
                    context.checkExpand(-1);

                    // The position was captured at bind time, so it is rechecked against the
                    // current list size before notifying.
                    if (position > -1 && position < list.size()) {
                        notifyItemChanged(position);
                    }
                }
            });
        } else if (h instanceof ChapterHolder) {
            final ChapterHolder holder = (ChapterHolder) h;
            ChapterBean item = list.get(position);
            initItem(holder, item);

            // Tapping a collapsed row refreshes the previously expanded row and leaves choosing
            // the new expanded row to the activity's checkExpand.
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkedItem >= 0)
                        notifyItemChanged(checkedItem);
                    context.checkExpand(position);
                }
            });
        } else if (h instanceof UnitTestHolder) {
            UnitTestHolder holder = (UnitTestHolder) h;
            ChapterBean item = list.get(position);
            // A core-locked unit test gets the gray cover and has its listener removed, so a
            // recycled holder keeps no earlier listener.
            holder.imgCover.setImageResource(item.isCoreLocked() ? R.drawable.chapter_test_gray : R.drawable.chapter_test);
            holder.tvTest.setText(R.string.unit_test);

            if (item.isCoreLocked()) {
                holder.rlWrapper.setOnClickListener(null);
            } else {
                holder.rlWrapper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The captured position is rechecked, and the activity's network check
                        // must pass before anything opens.
                        if (position < 0 || position >= list.size() || !context.checkNetWork())
                            return;
                        ExamResult exam = list.get(position).getExamResult();
                        // There are three outcomes: a finished exam opens its result screen, an
                        // unfinished one opens the pre-test in schedule mode, and no exam shows
                        // the no-test dialog.
                        if (exam != null && exam.isHasexam()) {
                            if (exam.isHasdone()) {
                                Intent i = new Intent(context, UnitResultActivity.class);
                                i.putExtra("course_code", exam.getCoursecode());
                                i.putExtra("theme_code", exam.getUnitcode());
                                context.startActivity(i);
                            } else {
                                Intent it = new Intent(context, PreTestActivity.class);
                                it.putExtra("model", "schedule");
                                it.putExtra("unit_code", exam.getUnitcode());
                                context.startActivity(it);
                            }
                        } else {
                            context.showNoTestDialog();
                        }
                    }
                });
            }
        }
    }

    /**
     * Binds the header fields shared by collapsed and expanded rows. It resets colors, visibility
     * and listeners on each call because holders are recycled across items in different states.
     */
    private void initItem(final ChapterHolder holder, ChapterBean item) {
        ImageLoader.show(context, item.getChapter().getImage(), R.drawable.default_course, R.drawable.default_course, holder.imgCover, false);
        holder.tvCourseName.setText(item.getTitle());
        holder.tvAbstract.setText(item.getBriefCase());
        // A bought chapter or a member shows progress, so 40 becomes 40%. Otherwise the coins150
        // string is shown, and the text is gray.
        holder.tvProcess.setText(item.isHasBought() || user.isMemberValid() ? item.getProgress() + "%" : context.getString(R.string.coins150));
        holder.viewMask.setVisibility(item.isCoreLocked() ? View.VISIBLE : View.GONE);

        // This position is captured once at bind time and used by the download listener below.
        final int position = holder.getAdapterPosition();

        // download state 51: in progress, 17: can be downloaded, 34: downloaded
        holder.tvDownload.setVisibility(item.getDownloadState() == 51 ? View.VISIBLE : View.GONE);
        if (item.getDownloadState() == 51) {
            holder.tvDownload.setVisibility(View.VISIBLE);
            holder.tvDownload.setText(item.getDownloadProgress() + "%");
        } else {
            holder.tvDownload.setVisibility(View.GONE);
        }
        // Only state 17 gets a download listener. Every other state clears it, so a recycled row
        // cannot start a second download.
        if (item.getDownloadState() != 17) {
            holder.llDownload.setOnClickListener(null);
        } else {
            holder.llDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks that ClickCheckUtils reports as fast within 1500 ms are dropped. When
                    // the activity accepts the download, the button is made unclickable and a 0
                    // payload triggers the partial bind.
                    if (!ClickCheckUtils.isFastClick(1500)) {
                        boolean isCan = context.downloadClick(position);
                        if (isCan) {
                            v.setClickable(false);
                            v.setVisibility(View.VISIBLE);
                            notifyItemChanged(position, 0);
                        }
                    }
                }
            });
        }
        holder.llItem.setBackgroundColor(context.getResources().getColor(R.color.white));
        holder.tvCourseName.setTextColor(Item_Black);

        // Downloaded rows get the downloaded icon, and all other states get the download icon with
        // gray progress text.
        if (item.getDownloadState() == 34) {
            holder.imgDownload.setImageResource(R.drawable.chapter_downloaded_line);
        } else {
            holder.imgDownload.setImageResource(R.drawable.chapter_download_line);
            holder.tvDownload.setTextColor(BRIEF_GRAY);
        }
        holder.tvAbstract.setTextColor(BRIEF_GRAY);
        holder.tvProcess.setTextColor(item.isHasBought() || user.isMemberValid() ? C_GREEN : C_GRAY);

        // Core-locked rows choose ic_progress when bought and course_price otherwise, and members
        // have both the icon and text hidden. Unlocked rows always show both, using
        // course_price_gold when the chapter is neither bought nor member-accessible.
        if (item.isCoreLocked()) {
            holder.imgProcess.setImageResource(item.isHasBought() ? R.drawable.ic_progress : R.drawable.course_price);
            if (user.isMemberValid()) {
                holder.imgProcess.setVisibility(View.GONE);
                holder.tvProcess.setVisibility(View.GONE);
            }
        } else {
            holder.imgProcess.setImageResource(item.isHasBought() || user.isMemberValid() ? R.drawable.ic_progress : R.drawable.course_price_gold);
            holder.imgProcess.setVisibility(View.VISIBLE);
            holder.tvProcess.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Maps expanded-row tile ids to part numbers for checkPartDownloaded: 6 is core, 7 is test,
     * and 0 to 5 are the improvement parts in star order. Homework and the membership banner take
     * their own paths.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_homework:
                enterHomework();
                break;
            case R.id.rl_core:
                checkPartDownloaded(0x6);
                break;
            case R.id.rl_test:
                checkPartDownloaded(0x7);
                break;
            case R.id.rl_listening:
                checkPartDownloaded(0);
                break;
            case R.id.rl_speaking:
                checkPartDownloaded(1);
                break;
            case R.id.rl_reading:
                checkPartDownloaded(2);
                break;
            case R.id.rl_writing:
                checkPartDownloaded(3);
                break;
            case R.id.rl_grammar:
                checkPartDownloaded(4);
                break;
            case R.id.rl_listen_read:
                checkPartDownloaded(5);
                break;
            case R.id.ll_improvement:
                context.goMemberPage();
                break;
        }
    }

    /**
     * Acts on the expanded row and does nothing when checkedItem is -1 or out of range. An
     * improve-locked chapter gets the learn-core dialog instead of the homework screen.
     */
    private void enterHomework() {
        if (checkedItem > -1 && checkedItem < list.size()) {
            ChapterBean bean = list.get(checkedItem);
            if (bean.isImproveLocked()) {
                context.showLearnCoreDialog();
            } else {
                Chapter c = bean.getChapter();
                // The opening is reported with a finished/total string, so 3 of 10 done gives
                // 3/10.
                context.uploadKeyHomeworkOpen(c.getCode(), c.getFinishedHomework() + "/" + c.getTotalHomework());
                Intent intent = new Intent(context, LearnHomeworkActivity.class);
                // The title extra is the level label from ChapterListActivity.levelArray followed
                // by the chapter title. levelArray is indexed by ordinal like the palettes.
                intent.putExtra("t", context.getString(ChapterListActivity.levelArray[courseLevel.ordinal()]) + list.get(checkedItem).getTitle());
                intent.putExtra("c", c.getCoursescode());
                intent.putExtra("p", c.getCode());
                context.startActivity(intent);
            }
        }
    }

    /**
     * Forwards the expanded row index and the part number, and the activity decides what to open.
     */
    private void checkPartDownloaded(int item) {
        context.checkParts(checkedItem, item);
    }

    /**
     * Changing level also collapses any expanded row. The new palette appears only on the next
     * bind, so the caller must notify.
     */
    public void setCourseLevel(CourseLevel level) {
        this.courseLevel = level;
        this.checkedItem = -1;
    }

    /**
     * This only records the position. The caller must notify both the old and new rows for their
     * view types to change.
     */
    public void setExpand(int position) {
        checkedItem = position;
    }

    public void setDownloadState(int position) {
        // Marks the item downloaded. After the caller's notify, the row shows the downloaded icon
        // and has no download listener.
        list.get(position).setDownloadState(34);
    }

    /**
     * Extends ChapterHolder so initItem can fill the shared header before the expanded area is
     * bound. The layout must therefore contain the header ids too.
     */
    public static class ChapterExpandHolder extends ChapterHolder {
        public final View llExpand, llPrompt;
        public TextView tvCore, tvTest, tvHomework, tvImprovement;
        public View viewUnitLock, viewCore, rlCore, rlTest, rlHomework, llImprovement, rlListening, rlSpeaking, rlReading, rlWriting, rlGrammar, rlListenRead;
        public ImageView imgTest, imgHomework, imgImprovement, imgListening, imgSpeaking, imgReading, imgWriting, imgGrammar, imgListenRead;
        public TextView tvHomeworkProcess;
        public View llImprovementWrapper;
        public SimpleRatingBar rbCore, rbTest, rbListening, rbSpeaking, rbReading, rbWriting, rbGrammar, rbListenRead;

        public ChapterExpandHolder(View itemView) {
            super(itemView);
            llExpand = itemView.findViewById(R.id.ll_expand);
            llPrompt = itemView.findViewById(R.id.ll_prompt);

            tvCore = (TextView) itemView.findViewById(R.id.tv_core);
            rlCore = itemView.findViewById(R.id.rl_core);
            viewCore = itemView.findViewById(R.id.view_core);
            rbCore = (SimpleRatingBar) itemView.findViewById(R.id.rb_core);

            tvTest = (TextView) itemView.findViewById(R.id.tv_test);
            rlTest = itemView.findViewById(R.id.rl_test);
            imgTest = (ImageView) itemView.findViewById(R.id.img_test);
            rbTest = (SimpleRatingBar) itemView.findViewById(R.id.rb_test);

            tvHomework = (TextView) itemView.findViewById(R.id.tv_homework);
            rlHomework = itemView.findViewById(R.id.rl_homework);
            imgHomework = (ImageView) itemView.findViewById(R.id.view_homework);
            tvHomeworkProcess = (TextView) itemView.findViewById(R.id.tv_homework_process);

            llImprovement = itemView.findViewById(R.id.ll_improvement);
            tvImprovement = (TextView) itemView.findViewById(R.id.tv_improvement);
            imgImprovement = (ImageView) itemView.findViewById(R.id.img_improvement);
            llImprovementWrapper = itemView.findViewById(R.id.ll_improvement_wrapper);

            rlListening = itemView.findViewById(R.id.rl_listening);
            imgListening = (ImageView) itemView.findViewById(R.id.view_listening);
            rbListening = (SimpleRatingBar) itemView.findViewById(R.id.rb_listening);

            rlSpeaking = itemView.findViewById(R.id.rl_speaking);
            imgSpeaking = (ImageView) itemView.findViewById(R.id.view_speaking);
            rbSpeaking = (SimpleRatingBar) itemView.findViewById(R.id.rb_speaking);

            rlReading = itemView.findViewById(R.id.rl_reading);
            imgReading = (ImageView) itemView.findViewById(R.id.view_reading);
            rbReading = (SimpleRatingBar) itemView.findViewById(R.id.rb_reading);

            rlWriting = itemView.findViewById(R.id.rl_writing);
            imgWriting = (ImageView) itemView.findViewById(R.id.view_writing);
            rbWriting = (SimpleRatingBar) itemView.findViewById(R.id.rb_writing);

            rlGrammar = itemView.findViewById(R.id.rl_grammar);
            imgGrammar = (ImageView) itemView.findViewById(R.id.view_grammar);
            rbGrammar = (SimpleRatingBar) itemView.findViewById(R.id.rb_grammar);

            rlListenRead = itemView.findViewById(R.id.rl_listen_read);
            imgListenRead = (ImageView) itemView.findViewById(R.id.view_listen_read);
            rbListenRead = (SimpleRatingBar) itemView.findViewById(R.id.rb_listen_read);
        }
    }

    /**
     * Holder for the unit-test row. Binding uses only rlWrapper, imgCover and tvTest.
     */
    public static class UnitTestHolder extends RecyclerView.ViewHolder {
        private final View rlWrapper;
        private final ImageView imgCover;
        private final TextView tvTest;
        private final ImageView imgDownload;

        public UnitTestHolder(View itemView) {
            super(itemView);
            rlWrapper = itemView.findViewById(R.id.rl_wrapper);
            imgCover = (ImageView) itemView.findViewById(R.id.img_cover);
            tvTest = (TextView) itemView.findViewById(R.id.tv_test);
            imgDownload = (ImageView) itemView.findViewById(R.id.img_download);
        }
    }

    /**
     * Holder for the collapsed row. Its ids are looked up in both the collapsed and the expanded
     * layouts, and initItem dereferences them, so a missing id fails on bind.
     */
    public static class ChapterHolder extends RecyclerView.ViewHolder {
        public final ImageView imgCover, imgProcess, imgDownload;
        public final TextView tvCourseName, tvProcess, tvAbstract, tvDownload;
        public final View llItem;
        public final View llDownload;
        public final View viewMask;

        public ChapterHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item);
            imgCover = (ImageView) itemView.findViewById(R.id.img_cover);
            viewMask = itemView.findViewById(R.id.view_mask);
            tvCourseName = (TextView) itemView.findViewById(R.id.tv_course_name);
            imgProcess = (ImageView) itemView.findViewById(R.id.img_process);
            tvProcess = (TextView) itemView.findViewById(R.id.tv_process);
            tvAbstract = (TextView) itemView.findViewById(R.id.tv_abstract);
            imgDownload = (ImageView) itemView.findViewById(R.id.img_download);
            tvDownload = (TextView) itemView.findViewById(R.id.tv_download);
            llDownload = itemView.findViewById(R.id.ll_download);
        }
    }

    public DownloadChapterInfo getInfo() {
        return info;
    }

    /**
     * The activity sets this to the chapter whose progress payloads should be shown. Passing null
     * routes every payload to a full bind.
     */
    public void setInfo(DownloadChapterInfo info) {
        this.info = info;
    }
}
