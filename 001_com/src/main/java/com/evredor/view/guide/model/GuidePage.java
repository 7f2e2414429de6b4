package com.evredor.view.guide.model;

public class GuidePage {
}
