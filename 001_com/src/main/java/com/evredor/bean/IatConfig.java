package com.evredor.bean;

public class IatConfig {
    private IatConfig.CnConfigBean cnConfig;

    public IatConfig.CnConfigBean getCnConfig() {
        return cnConfig;
    }

    public static class CnConfigBean {
        private Object iat;

        public Object getIat() {
            return iat;
        }
    }
}
