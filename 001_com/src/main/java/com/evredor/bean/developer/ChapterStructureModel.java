/*
 * Describes a chapter as a three-level tree: content holds PartModel entries, each PartModel holds
 * SlideModel entries, and each SlideModel holds FormModel entries, with a code string at every
 * level. A FormModel carries sentence, image and sound strings, their template counterparts, a
 * record string, an int status and an Editor giving user_id, photo and nickname. Walking the tree
 * means null-checking each list, since none is created inside the class.
 */
package com.evredor.bean.developer;

import java.util.List;

public class ChapterStructureModel {
    private List<ChapterStructureModel.PartModel> content;

    public List<ChapterStructureModel.PartModel> getContent() {
        return content;
    }

    public static class Editor {
        private String user_id;
        private String photo;
        private String nickname;

        public String getUser_id() {
            return user_id;
        }

        public String getPhoto() {
            return photo;
        }

        public String getNickname() {
            return nickname;
        }
    }

    public static class FormModel {
        private String code;
        private String sentence;
        private String template_image;
        private String template_sentence;
        private String image;
        private String sound;
        /**
         * Held as raw JSON text; nothing here parses it, so readers must decode it themselves.
         */
        private String auditAdviceJson;
        private String record;
        /**
         * Plain int with no range check; its meaning is decided by code outside this class.
         */
        private int status;
        private ChapterStructureModel.Editor editor;

        public String getCode() {
            return code;
        }

        public String getSentence() {
            return sentence;
        }

        public String getTemplate_image() {
            return template_image;
        }

        public String getTemplate_sentence() {
            return template_sentence;
        }

        public String getImage() {
            return image;
        }

        public String getSound() {
            return sound;
        }

        public String getAuditAdviceJson() {
            return auditAdviceJson;
        }

        public String getRecord() {
            return record;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Null when no editor is attached, so guard before reading user_id or nickname from it.
         */
        public ChapterStructureModel.Editor getEditor() {
            return editor;
        }
    }

    public static class PartModel {
        private List<ChapterStructureModel.SlideModel> slides;
        private String code;

        public List<ChapterStructureModel.SlideModel> getSlides() {
            return slides;
        }

        public String getCode() {
            return code;
        }
    }

    public static class SlideModel {
        private String code;
        private List<ChapterStructureModel.FormModel> forms;

        public String getCode() {
            return code;
        }

        public List<ChapterStructureModel.FormModel> getForms() {
            return forms;
        }
    }
}
