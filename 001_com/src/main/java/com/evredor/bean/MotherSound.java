/*
 * Pairs a form code with a form sound string, both null until their setters run.
 */
package com.evredor.bean;

public class MotherSound {

        private String form_code;
        private String form_sound;

        public String getForm_code() {
            return form_code;
        }

        public void setForm_code(String form_code) {
            this.form_code = form_code;
        }

        public String getForm_sound() {
            return form_sound;
        }

        public void setForm_sound(String form_sound) {
            this.form_sound = form_sound;
        }

}
