package com.evredor.course.ui.view.formType.selectText.listener;

/**
 * 内容文本作答调解者
 */

public interface ISelectTextMediator {

    //（RecyclerView）点击事件
    //positon--选择的item对应的position
    void onItemClick(int positon);

    //获取作答结果
    boolean finished();

}
