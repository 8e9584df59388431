/*
 * The account a client registers with on the terminal's data connection: its name and key.
 */
package com.galravio.bysk.entity;

public class User {
    public String name;
    public String sid;
}
