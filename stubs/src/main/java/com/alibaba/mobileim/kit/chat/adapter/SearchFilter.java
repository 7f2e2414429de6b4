// Stand-in for Alibaba OpenIM's chat-side SearchFilter (same matching as the contacts one).
package com.alibaba.mobileim.kit.chat.adapter;

import com.alibaba.mobileim.gingko.model.contact.ISearchable;

import java.util.List;

public class SearchFilter extends com.alibaba.mobileim.ui.contact.component.SearchFilter {
    public SearchFilter(List<? extends ISearchable> results) {
        super(results);
    }
}
