// Stand-in for iFlytek MSC's EvaluatorResult: the XML text of an evaluation result.
package com.iflytek.cloud;

public class EvaluatorResult {
    private final String result;

    public EvaluatorResult(String result) {
        this.result = result;
    }

    public String getResultString() {
        return result;
    }
}
