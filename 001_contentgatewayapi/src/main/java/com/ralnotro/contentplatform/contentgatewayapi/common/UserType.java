/*
 * Enumerates kinds of user, each with a numeric id and display label; a static map filled at class
 * load lets fromId turn an id back into its constant.
 */
package com.ralnotro.contentplatform.contentgatewayapi.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Type of user
 */
public enum UserType {
  USER_TYPE_API(0,"C++ Api"),
  USER_TYPE_WORKSTATION(1,"Workstation"),
  USER_TYPE_ISV(2,"ISV"),
  USER_TYPE_WORKSTATION_SERVICE(3,"Workstation Service"),
  USER_TYPE_JAVA_API(4,"Java Api");

  private int id;
  private String name;
  static Map<Integer, UserType> codeToEnum = new HashMap<>();

  UserType(int id, String name) {
    this.id = id;
    this.name = name;
  }

  public int getId() {
    return id;
  }

  @Override
  public String toString() {
    // Gives the label, not the constant name, so USER_TYPE_JAVA_API prints as "Java Api".
    return name;
  }

  static {
    for (UserType userType : UserType.values()) {
      codeToEnum.put(userType.getId(), userType);
    }
  }

  /**
   * Returns null for any id outside 0 to 4.
   */
  public static UserType fromId(int id) {
    return codeToEnum.get(id);
  }

}
