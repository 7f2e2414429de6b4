/*
 * Bean pairing a lan_code with a name, plus a hasSet flag that starts true, so an instance whose
 * setHasSet is never called reports itself as set.
 */
package com.evredor.bean.login;

public class SkillLangsBean {

    private boolean hasSet = true;
    private String lan_code;
    private String name;

    public boolean isHasSet() {
        return hasSet;
    }

    public void setHasSet(boolean hasSet) {
        this.hasSet = hasSet;
    }

    public String getLan_code() {
        return lan_code;
    }

    public void setLan_code(String lan_code) {
        this.lan_code = lan_code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
