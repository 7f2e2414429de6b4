package com.evredor.mine.model;

public class PrivilegeCoinsItem {
}
