/*
 * Reference entry read from JSON that pairs the emp name with empId, read from the emp_id key. The
 * getId and getTitle overrides return these two values for FilterEntity.
 */
package ru.dorvaro.appforemp.data.remote.model.ref;

import com.google.gson.annotations.SerializedName;

public class Employee extends FilterEntity{
    private String emp;
    @SerializedName("emp_id")
    private Integer empId;

    /**
     * The no-argument constructor lets Gson build an empty instance and then set its fields.
     */
    public Employee() {
    }

    public Employee(String emp, Integer empId) {
        this.emp = emp;
        this.empId = empId;
    }

    @Override
    public Integer getId() {
        return empId;
    }

    @Override
    public String getTitle() {
        return emp;
    }

    public String getEmp() {
        return emp;
    }

    public void setEmp(String emp) {
        this.emp = emp;
    }

    public Integer getEmpId() {
        return empId;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }
}
