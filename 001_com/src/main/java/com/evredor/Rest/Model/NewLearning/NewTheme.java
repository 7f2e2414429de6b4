package com.evredor.Rest.Model.NewLearning;

import java.io.Serializable;

public class NewTheme implements Serializable {
}
