package com.evredor.utils.im;

import com.alibaba.mobileim.contact.IYWContact;

import java.util.List;

/**
 * 选择联系人的回调
 *
 */
public interface ISelectContactListener {
	
	/**
	 * 联系人已经选定
	 * @param contacts
	 */
	void onSelectCompleted(List<IYWContact> contacts);
}
