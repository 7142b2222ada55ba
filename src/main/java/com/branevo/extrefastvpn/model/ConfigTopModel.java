/*
 * Top-level holder that pairs a ConfigDataModel with an AnswerModel, an AddressModel, an
 * ObjectModel, a BookStoreModel and plain values. Getters return the stored objects themselves, so
 * changing a returned ConfigDataModel or list changes this model. Nothing is checked or copied on
 * set; unset objects read null, numbers 0, and happy false.
 */
package com.branevo.extrefastvpn.model;

import java.util.List;

public class ConfigTopModel {

    private AddressModel address;
    private int age;
    private AnswerModel  answer;
    /**
     * configData is the only field here that carries the settings copied from ConfigOrigin, and it
     * stays null until set, so a caller must check it before reading them.
     */
    private ConfigDataModel configData;
    private int expensive;
    private boolean happy;
    private List<Integer> list;
    private String name;
    /**
     * nothing is a plain String field and, like the other object fields, reads null until set.
     */
    private String nothing;
    private ObjectModel object;
    private List<String>      phones;
    /**
     * pi is a float, so any value is stored only to float precision.
     */
    private float pi;
    private BookStoreModel store;

    public AddressModel getAddress () {
        return address;
    }

    public int getAge () {
        return age;
    }

    public AnswerModel getAnswer () {
        return answer;
    }

    public ConfigDataModel getConfigData () {
        return configData;
    }

    public int getExpensive () {
        return expensive;
    }

    public List<Integer> getList () {
        return list;
    }

    public String getName () {
        return name;
    }

    public String getNothing () {
        return nothing;
    }

    public ObjectModel getObject () {
        return object;
    }

    public List<String> getPhones () {
        return phones;
    }

    public float getPi () {
        return pi;
    }

    public BookStoreModel getStore () {
        return store;
    }

    /**
     * The boolean getter uses the is prefix, so the accessor pair is isHappy and setHappy.
     */
    public boolean isHappy () {
        return happy;
    }

    public void setAddress (AddressModel address) {
        this.address = address;
    }

    public void setAge (int age) {
        this.age = age;
    }

    public void setAnswer (AnswerModel answer) {
        this.answer = answer;
    }

    public void setConfigData (ConfigDataModel configData) {
        this.configData = configData;
    }

    public void setExpensive (int expensive) {
        this.expensive = expensive;
    }

    public void setHappy (boolean happy) {
        this.happy = happy;
    }

    public void setList (List<Integer> list) {
        this.list = list;
    }

    public void setName (String name) {
        this.name = name;
    }

    public void setNothing (String nothing) {
        this.nothing = nothing;
    }

    public void setObject (ObjectModel object) {
        this.object = object;
    }

    public void setPhones (List<String> phones) {
        this.phones = phones;
    }

    public void setPi (float pi) {
        this.pi = pi;
    }

    public void setStore (BookStoreModel store) {
        this.store = store;
    }
}
