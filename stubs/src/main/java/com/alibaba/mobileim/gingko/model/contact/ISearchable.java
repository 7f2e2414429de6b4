// Stand-in for Alibaba OpenIM's ISearchable: a contact that search filters can match.
package com.alibaba.mobileim.gingko.model.contact;

import com.alibaba.mobileim.contact.IYWContact;

public interface ISearchable extends IYWContact {
    /** Extra text the search also matches (e.g. the spelling of the name); may be null. */
    default String getSearchSpell() {
        return null;
    }
}
