// Stand-in for Alibaba OpenIM's IYWDBContact: a contact from the local contact store.
package com.alibaba.mobileim.contact;

public interface IYWDBContact extends IYWContact {
}
