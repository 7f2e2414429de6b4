package com.evredor.Rest;

import java.io.Serializable;

public class UpdateRegionInfo implements Serializable {
}
