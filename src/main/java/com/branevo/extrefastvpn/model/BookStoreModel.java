package com.branevo.extrefastvpn.model;

/** Nested JSON object of the unused *TopModel beans; none of its fields is read. */
public class BookStoreModel {
}
