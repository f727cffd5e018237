/*
 * Holds one contact's name and phone number plus a separate list of strings; the two-argument
 * constructor fills name and phone, and the empty one leaves them null.
 */
package com.caltarel.remind.bean.friend;

import java.util.ArrayList;
import java.util.List;

/** 解析联系人之后得到的数据的实体类*/
public class ContactData {

  /** 姓名*/
  private String name;
  /** 手机号*/
  private String phoneNumber;

  /**
   * Starts as an empty, mutable ArrayList; setContacts swaps in the given list itself, not a copy.
   */
  public List<String> contacts = new ArrayList<>();

  public ContactData(){}

  public ContactData(String name, String phoneNumber) {
    this.name = name;
    this.phoneNumber = phoneNumber;
  }

  public List<String> getContacts() {
    return contacts;
  }

  public String getName() {
    return name;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public void setContacts(List<String> contacts) {
    this.contacts = contacts;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }
}
