/*
 * Binds the grade-tasks screen to a GradeTaskListBean and a click listener, and passes work on to
 * the included title bar binding. The constructor unpacks the 52 slots that mapBindings fills from
 * the inflated tree. It hands most views to the superclass and keeps the rest as private fields,
 * then calls invalidateAll. Setters store a variable, mark its dirty bit and request a rebind.
 * executeBindings later copies and clears the bits, then reapplies only the groups whose bits were
 * set. The setters, invalidateAll, onChangeTitle and executeBindings all update the shared
 * mDirtyFlags mask under the object's lock.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;

public class ActivityGradeTasksBindingImpl extends ActivityGradeTasksBinding  {

    /**
     * Slot 0, the root, contains one included layout, include_title_bar, whose binding lands in
     * slot 41. The 52 here is the same array size passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an ID but no binding expression to slots 42 to 51, so mapBindings
     * places them by ID.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(52);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {41},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.multipleStatusContainer, 42);
        sViewsWithIds.put(R.id.srl, 43);
        sViewsWithIds.put(R.id.img_task_1, 44);
        sViewsWithIds.put(R.id.img_task_2, 45);
        sViewsWithIds.put(R.id.img_task_3, 46);
        sViewsWithIds.put(R.id.img_task_4, 47);
        sViewsWithIds.put(R.id.img_task_5, 48);
        sViewsWithIds.put(R.id.img_task_6, 49);
        sViewsWithIds.put(R.id.img_task_7, 50);
        sViewsWithIds.put(R.id.img_task_8, 51);
    }
    /**
     * These views are kept privately because they receive only constant bindings. The views passed
     * to super are reached through fields of ActivityGradeTasksBinding, such as imgDot1 and
     * llTask1.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView textView12;
    @NonNull
    private final android.widget.TextView textView13;
    @NonNull
    private final android.widget.TextView textView17;
    @NonNull
    private final android.widget.TextView textView18;
    @NonNull
    private final android.widget.TextView textView2;
    @NonNull
    private final android.widget.TextView textView22;
    @NonNull
    private final android.widget.TextView textView23;
    @NonNull
    private final android.widget.TextView textView27;
    @NonNull
    private final android.widget.TextView textView28;
    @NonNull
    private final android.widget.TextView textView3;
    @NonNull
    private final android.widget.TextView textView32;
    @NonNull
    private final android.widget.TextView textView33;
    @NonNull
    private final android.widget.TextView textView37;
    @NonNull
    private final android.widget.TextView textView38;
    @NonNull
    private final android.widget.TextView textView7;
    @NonNull
    private final android.widget.TextView textView8;
    // dirty bits: 0x1 title, 0x2 onclick, 0x4 bean, 0x8 constant bindings
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a 52-slot array, which the private constructor then unpacks
     * by index.
     */
    public ActivityGradeTasksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * Each index must agree with sIncludes, sViewsWithIds and the layout. For example, slot 41 is
     * cast to IncludeTitleBarBinding and slots 44 to 51 to ImageView, so moving a view in the
     * layout shifts these casts and can end in a ClassCastException.
     */
    private ActivityGradeTasksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single case 0 handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[36]
            , (com.evredor.component.multiStatus.MultipleStatusContainer) bindings[42]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[43]
            , (com.evredor.databinding.IncludeTitleBarBinding) bindings[41]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[39]
            );
        // These views were located through their layout tags, and each tag is cleared once its
        // view is assigned.
        this.imgDot1.setTag(null);
        this.imgDot2.setTag(null);
        this.imgDot3.setTag(null);
        this.imgDot4.setTag(null);
        this.imgDot5.setTag(null);
        this.imgDot6.setTag(null);
        this.imgDot7.setTag(null);
        this.imgDot8.setTag(null);
        this.llTask1.setTag(null);
        this.llTask2.setTag(null);
        this.llTask3.setTag(null);
        this.llTask4.setTag(null);
        this.llTask5.setTag(null);
        this.llTask6.setTag(null);
        this.llTask7.setTag(null);
        this.llTask8.setTag(null);
        // Slot 0 is the root LinearLayout, the same slot that sIncludes attaches the title bar to.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView12 = (android.widget.TextView) bindings[12];
        this.textView12.setTag(null);
        this.textView13 = (android.widget.TextView) bindings[13];
        this.textView13.setTag(null);
        this.textView17 = (android.widget.TextView) bindings[17];
        this.textView17.setTag(null);
        this.textView18 = (android.widget.TextView) bindings[18];
        this.textView18.setTag(null);
        this.textView2 = (android.widget.TextView) bindings[2];
        this.textView2.setTag(null);
        this.textView22 = (android.widget.TextView) bindings[22];
        this.textView22.setTag(null);
        this.textView23 = (android.widget.TextView) bindings[23];
        this.textView23.setTag(null);
        this.textView27 = (android.widget.TextView) bindings[27];
        this.textView27.setTag(null);
        this.textView28 = (android.widget.TextView) bindings[28];
        this.textView28.setTag(null);
        this.textView3 = (android.widget.TextView) bindings[3];
        this.textView3.setTag(null);
        this.textView32 = (android.widget.TextView) bindings[32];
        this.textView32.setTag(null);
        this.textView33 = (android.widget.TextView) bindings[33];
        this.textView33.setTag(null);
        this.textView37 = (android.widget.TextView) bindings[37];
        this.textView37.setTag(null);
        this.textView38 = (android.widget.TextView) bindings[38];
        this.textView38.setTag(null);
        this.textView7 = (android.widget.TextView) bindings[7];
        this.textView7.setTag(null);
        this.textView8 = (android.widget.TextView) bindings[8];
        this.textView8.setTag(null);
        this.tvTaskFinish1.setTag(null);
        this.tvTaskFinish2.setTag(null);
        this.tvTaskFinish3.setTag(null);
        this.tvTaskFinish4.setTag(null);
        this.tvTaskFinish5.setTag(null);
        this.tvTaskFinish6.setTag(null);
        this.tvTaskFinish7.setTag(null);
        this.tvTaskFinish8.setTag(null);
        // setRootTag stores this binding on the root so it can be looked up from the view.
        // invalidateAll then overwrites the all-ones starting flags and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x8 rather than OR-ing it in. Because 0x8 is part of both masks 0xc and 0xa, a
     * single pass still reapplies the bean, listener and constant groups. The nested title binding
     * is invalidated as well, so it refreshes on the same request.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        title.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any local bit is set or when the included title binding has work
     * of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its generated ID: 8 goes to setOnclick and 2 goes to setBean, the same
     * IDs the setters pass to notifyPropertyChanged. Any other ID returns false and changes
     * nothing. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setOnclick((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setBean((com.evredor.profile.model.GradeTaskListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener, sets bit 0x2 and schedules a rebind. The listener reaches the eight
     * finish views only when executeBindings runs.
     */
    @Override
    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Follows the same pattern with bit 0x4 and ID 2. A null bean is accepted and makes every task
     * adapter receive null info on the next pass.
     */
    @Override
    public void setBean(@Nullable com.evredor.profile.model.GradeTaskListBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included title binding so both bindings follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the title binding, is observed. Any other local field ID reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.evredor.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change: it sets bit 0x1 and returns true so a rebind follows. No
     * mask in executeBindings tests 0x1, so on its own this bit updates no local view, but the
     * pass still reaches executeBindingsOn(title).
     */
    private boolean onChangeTitle(com.evredor.databinding.IncludeTitleBarBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // therefore sets its bit again for the next pass instead of having it wiped here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass uses one listener and one
        // bean even if a setter replaces them meanwhile.
        android.view.View.OnClickListener onclick = mOnclick;
        com.evredor.profile.model.GradeTaskListBean bean = mBean;
        com.evredor.profile.model.GradeTaskInfo beanCourseDuration = null;
        com.evredor.profile.model.GradeTaskInfo beanRooms = null;
        com.evredor.profile.model.GradeTaskInfo beanHear = null;
        com.evredor.profile.model.GradeTaskInfo beanClock = null;
        com.evredor.profile.model.GradeTaskInfo beanNews = null;
        com.evredor.profile.model.GradeTaskInfo beanMateLook = null;
        com.evredor.profile.model.GradeTaskInfo beanWheat = null;

        // 0xc is 0x4 (bean) plus 0x8 (constants). After setBean alone, the flags are 0x4, and 0x4
        // & 0xc = 0x4, which is nonzero, so the seven task infos are read.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null bean all seven locals stay null and are passed on as null below.
                if (bean != null) {
                    // read bean.courseDuration
                    beanCourseDuration = bean.getCourseDuration();
                    // read bean.rooms
                    beanRooms = bean.getRooms();
                    // read bean.hear
                    beanHear = bean.getHear();
                    // read bean.clock
                    beanClock = bean.getClock();
                    // read bean.news
                    beanNews = bean.getNews();
                    // read bean.mateLook
                    beanMateLook = bean.getMateLook();
                    // read bean.wheat
                    beanWheat = bean.getWheat();
                }
        }
        // Each of the eight task rows gets its dot, background and status from one info. Rows 1
        // and 2 both use clock: row 1 through the Login adapter variants and row 2 through the
        // general ones. Rows 3 to 8 use courseDuration, rooms, news, hear, wheat and mateLook, in
        // that order.
        if ((dirtyFlags & 0xcL) != 0) {

            com.evredor.bind_adapter.CommonBindingAdapter.setLoginTaskDotStatus(this.imgDot1, beanClock);
            com.evredor.bind_adapter.CommonBindingAdapter.setGradeTaskDotStatus(this.imgDot2, beanClock);
            com.evredor.bind_adapter.CommonBindingAdapter.setGradeTaskDotStatus(this.imgDot3, beanCourseDuration);
            com.evredor.bind_adapter.CommonBindingAdapter.setGradeTaskDotStatus(this.imgDot4, beanRooms);
            com.evredor.bind_adapter.CommonBindingAdapter.setGradeTaskDotStatus(this.imgDot5, beanNews);
            com.evredor.bind_adapter.CommonBindingAdapter.setGradeTaskDotStatus(this.imgDot6, beanHear);
            com.evredor.bind_adapter.CommonBindingAdapter.setGradeTaskDotStatus(this.imgDot7, beanWheat);
            com.evredor.bind_adapter.CommonBindingAdapter.setGradeTaskDotStatus(this.imgDot8, beanMateLook);
            com.evredor.bind_adapter.CommonBindingAdapter.setLoginGradeTaskBackgroundStatus(this.llTask1, beanClock);
            com.evredor.bind_adapter.CommonBindingAdapter.setGradeTaskBackgroundStatus(this.llTask2, beanClock);
            com.evredor.bind_adapter.CommonBindingAdapter.setGradeTaskBackgroundStatus(this.llTask3, beanCourseDuration);
            com.evredor.bind_adapter.CommonBindingAdapter.setGradeTaskBackgroundStatus(this.llTask4, beanRooms);
            com.evredor.bind_adapter.CommonBindingAdapter.setGradeTaskBackgroundStatus(this.llTask5, beanNews);
            com.evredor.bind_adapter.CommonBindingAdapter.setGradeTaskBackgroundStatus(this.llTask6, beanHear);
            com.evredor.bind_adapter.CommonBindingAdapter.setGradeTaskBackgroundStatus(this.llTask7, beanWheat);
            com.evredor.bind_adapter.CommonBindingAdapter.setGradeTaskBackgroundStatus(this.llTask8, beanMateLook);
            com.evredor.bind_adapter.CommonBindingAdapter.setLoginGradeTaskStatus(this.tvTaskFinish1, beanClock);
            com.evredor.bind_adapter.CommonBindingAdapter.setGradeTaskStatus(this.tvTaskFinish2, beanClock);
            com.evredor.bind_adapter.CommonBindingAdapter.setGradeTaskStatus(this.tvTaskFinish3, beanCourseDuration);
            com.evredor.bind_adapter.CommonBindingAdapter.setGradeTaskStatus(this.tvTaskFinish4, beanRooms);
            com.evredor.bind_adapter.CommonBindingAdapter.setGradeTaskStatus(this.tvTaskFinish5, beanNews);
            com.evredor.bind_adapter.CommonBindingAdapter.setGradeTaskStatus(this.tvTaskFinish6, beanHear);
            com.evredor.bind_adapter.CommonBindingAdapter.setGradeTaskStatus(this.tvTaskFinish7, beanWheat);
            com.evredor.bind_adapter.CommonBindingAdapter.setGradeTaskStatus(this.tvTaskFinish8, beanMateLook);
        }
        // These bindings depend on no variable, so they run only when 0x8 is set, which happens
        // only through invalidateAll, including its call in the constructor. Labels are made bold,
        // and the paired texts get regular weight plus the fixed number given to setNumPeach.
        if ((dirtyFlags & 0x8L) != 0) {

            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold(this.textView12, true);
            com.evredor.bind_adapter.CommonBindingAdapter.setNumPeach(this.textView13, 150);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold(this.textView13, false);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold(this.textView17, true);
            com.evredor.bind_adapter.CommonBindingAdapter.setNumPeach(this.textView18, 50);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold(this.textView18, false);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold(this.textView2, true);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold(this.textView22, true);
            com.evredor.bind_adapter.CommonBindingAdapter.setNumPeach(this.textView23, 100);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold(this.textView23, false);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold(this.textView27, true);
            com.evredor.bind_adapter.CommonBindingAdapter.setNumPeach(this.textView28, 200);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold(this.textView28, false);
            com.evredor.bind_adapter.CommonBindingAdapter.setNumPeach(this.textView3, 50);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold(this.textView3, false);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold(this.textView32, true);
            com.evredor.bind_adapter.CommonBindingAdapter.setNumPeach(this.textView33, 500);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold(this.textView33, false);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold(this.textView37, true);
            com.evredor.bind_adapter.CommonBindingAdapter.setNumPeach(this.textView38, 50);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold(this.textView7, true);
            com.evredor.bind_adapter.CommonBindingAdapter.setNumPeach(this.textView8, 100);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold(this.textView8, false);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold(this.tvTaskFinish8, false);
        }
        // 0xa is 0x2 (onclick) plus 0x8. One listener serves all eight finish views, so it must
        // tell them apart by the View it receives. A null onclick replaces any earlier listener
        // with null.
        if ((dirtyFlags & 0xaL) != 0) {

            this.tvTaskFinish1.setOnClickListener(onclick);
            this.tvTaskFinish2.setOnClickListener(onclick);
            this.tvTaskFinish3.setOnClickListener(onclick);
            this.tvTaskFinish4.setOnClickListener(onclick);
            this.tvTaskFinish5.setOnClickListener(onclick);
            this.tvTaskFinish6.setOnClickListener(onclick);
            this.tvTaskFinish7.setOnClickListener(onclick);
            this.tvTaskFinish8.setOnClickListener(onclick);
        }
        // The included title binding runs its own pending bindings last, on every pass, whichever
        // bits were set.
        executeBindingsOn(title);
    }
}
