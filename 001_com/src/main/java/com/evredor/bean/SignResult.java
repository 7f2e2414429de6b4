/*
 * Models a sign-in response: a success flag plus a result holding two integer codes and a prize
 * with coin and money amounts and two identifier strings.
 */
package com.evredor.bean;

/**
 * Sign-in response. The nested ResultBean is separate from com.evredor.bean.ResultBean and shares
 * only its simple name.
 */
public class SignResult {
    /**
     * Inside this class the simple name ResultBean resolves to the nested type, because a member
     * type shadows a same-named class from its own package.
     */
    private ResultBean result;
    private boolean success;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class ResultBean {
        private int type;
        private int has_prized;
        /**
         * Has no default, so it stays null until setPrize is called.
         */
        private PrizeBean prize;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getHas_prized() {
            return has_prized;
        }

        public void setHas_prized(int has_prized) {
            this.has_prized = has_prized;
        }

        public PrizeBean getPrize() {
            return prize;
        }

        public void setPrize(PrizeBean prize) {
            this.prize = prize;
        }

        public static class PrizeBean {
            /**
             * The amounts start at 0 and the identifier strings at an empty string, so a PrizeBean
             * whose setters are never called reads as zero values rather than null.
             */
            private int coins = 0;
            private String ticket_id = "";
            private String record_id = "";
            private int money = 0;

            public int getCoins() {
                return coins;
            }

            public void setCoins(int coins) {
                this.coins = coins;
            }

            public String getTicket_id() {
                return ticket_id;
            }

            public void setTicket_id(String ticket_id) {
                this.ticket_id = ticket_id;
            }

            public String getRecord_id() {
                return record_id;
            }

            public void setRecord_id(String record_id) {
                this.record_id = record_id;
            }

            public int getMoney() {
                return money;
            }

            public void setMoney(int money) {
                this.money = money;
            }
        }
    }
}
