/*
 * Top-level holder that nests an AddressModel, an ObjectModel and a BillingSecondModel beside
 * names, two ints and three lists. Getters return the stored objects and lists themselves, so a
 * caller that changes a returned list changes this model too. Nothing is copied or checked on set,
 * so a null is kept exactly as given.
 */
package com.branevo.extrefastvpn.model;

import java.util.List;

public class BillingTopModel {

    private AddressModel address;
    /**
     * age and expensive read 0 when never set, which looks the same as a set value of 0.
     */
    private int age;
    private int expensive;
    /**
     * The underscored names carry through to getFirst_name and setFirst_name, so renaming a field
     * means renaming both of its accessors.
     */
    private String first_name;
    private String last_name;
    private List<Integer> list;
    private ObjectModel object;
    private List<String> phones;
    private List<String> skills;
    /**
     * The BillingModel entries are reached only through store.getBillingMode, and either step can
     * be null.
     */
    private BillingSecondModel store;

    public AddressModel getAddress () {
        return address;
    }

    public int getAge () {
        return age;
    }

    public int getExpensive () {
        return expensive;
    }

    public String getFirst_name () {
        return first_name;
    }

    public String getLast_name () {
        return last_name;
    }

    public List<Integer> getList () {
        return list;
    }

    public ObjectModel getObject () {
        return object;
    }

    public List<String> getPhones () {
        return phones;
    }

    public List<String> getSkills () {
        return skills;
    }

    public BillingSecondModel getStore () {
        return store;
    }

    public void setAddress (AddressModel address) {
        this.address = address;
    }

    public void setAge (int age) {
        this.age = age;
    }

    public void setExpensive (int expensive) {
        this.expensive = expensive;
    }

    public void setFirst_name (String first_name) {
        this.first_name = first_name;
    }

    public void setLast_name (String last_name) {
        this.last_name = last_name;
    }

    public void setList (List<Integer> list) {
        this.list = list;
    }

    public void setObject (ObjectModel object) {
        this.object = object;
    }

    public void setPhones (List<String> phones) {
        this.phones = phones;
    }

    public void setSkills (List<String> skills) {
        this.skills = skills;
    }

    public void setStore (BillingSecondModel store) {
        this.store = store;
    }
}
