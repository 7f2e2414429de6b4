package com.evredor.Rest.Model.Developer;

import java.io.Serializable;

public class UpdateInfoBean implements Serializable {
}
