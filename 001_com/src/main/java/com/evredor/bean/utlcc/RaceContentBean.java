package com.evredor.bean.utlcc;

import com.evredor.bean.UtlccSlideBean;
import java.util.List;

public class RaceContentBean {
    private List<UtlccSlideBean> content;

    public List<UtlccSlideBean> getContent() {
        return content;
    }
}
