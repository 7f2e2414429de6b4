/*
 * Inherits every behaviour from MemberReportAdapter with no overrides; the context and Report list
 * pass straight to the parent constructor, so rows and checkboxes work as the parent's do.
 */
package com.evredor.adapter;

import android.content.Context;

import com.evredor.Rest.Model.Homework.Report;
import com.evredor.activity.adapter.MemberReportAdapter;

import java.util.List;

/**
 * 学习内容报错的原因列表，每行一个勾选框；同举报原因列表
 */
public class LearnningReportErrorAdapter extends MemberReportAdapter {
    public LearnningReportErrorAdapter(Context mContext, List<Report> list) {
        super(mContext, list);
    }
}
