/*
 * Top-level holder that carries a list of CountryDataModel entries beside an AnswerModel, an
 * AddressModel, an ObjectModel, a BookStoreModel and plain values. Its fields match
 * ConfigTopModel's except that countryParam takes the place of configData. Getters return stored
 * objects and lists themselves, so edits through them change this model; unset objects read null,
 * numbers 0, and happy false.
 */
package com.branevo.extrefastvpn.model;

import java.util.ArrayList;
import java.util.List;

public class CountryTopModel {

    private AddressModel address;
    private int age;
    private AnswerModel answer;
    /**
     * countryParam is an ArrayList while list and phones are plain List, so setCountryParam
     * accepts only an ArrayList.
     */
    private ArrayList<CountryDataModel> countryParam;
    private int expensive;
    private boolean happy;
    private List<Integer> list;
    private String name;
    private String nothing;
    private ObjectModel object;
    private List<String> phones;
    /**
     * pi keeps only float precision.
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

    /**
     * Returns null until setCountryParam runs, so a caller looping over it must check first.
     */
    public ArrayList<CountryDataModel> getCountryParam () {
        return countryParam;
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

    public void setCountryParam (ArrayList<CountryDataModel> countryParam) {
        this.countryParam = countryParam;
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
