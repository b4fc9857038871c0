/*
 * Pairs a deptName with a flag, both Strings, and prints as the deptName alone.
 */
package cn.com.braretro.entity;

import java.io.Serializable;

public class FirmInfo implements Serializable {
    private String deptName;
    private String flag;

    public String getDeptName() {
        return deptName;
    }

    public String getFlag() {
        return flag;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Returns deptName as it is, so an instance with no deptName set yields null here, and string
     * concatenation shows it as "null".
     */
    @Override
    public String toString() {
        return deptName;
    }
}
