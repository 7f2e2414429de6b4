/*
 * Base for fragments that hand a scrollable view to ScrollableHelper; it adds no members.
 */
package com.evredor.fragments;

import com.evredor.view.scrollableLayout.ScrollableHelper;

public abstract class ScrollAbleFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer{

}
