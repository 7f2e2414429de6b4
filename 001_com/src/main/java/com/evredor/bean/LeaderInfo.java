package com.evredor.bean;

public class LeaderInfo {
}
