/*
 * Two-level list of tags: each TagsBeanX groups a list of TagsBean, and each TagsBean pairs a key
 * and a name with a selected flag.
 */
package com.evredor.bean.wal;

import java.util.List;

public class EvaluateTags {
    private List<TagsBeanX> tags;

    public List<TagsBeanX> getTags() {
        return tags;
    }

    public static class TagsBeanX {
        private List<EvaluateTags.TagsBeanX.TagsBean> tags;

        public List<EvaluateTags.TagsBeanX.TagsBean> getTags() {
            return tags;
        }

        public static class TagsBean {
            private String tag_key;
            /**
             * The one mutable field in the file: setSelected toggles a tag in place, and since the
             * lists hold references, the change is seen by anything holding the same object.
             */
            private boolean selected;
            private String tag_name;

            public String getTag_key() {
                return tag_key;
            }

            public boolean isSelected() {
                return selected;
            }

            public String getTag_name() {
                return tag_name;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
