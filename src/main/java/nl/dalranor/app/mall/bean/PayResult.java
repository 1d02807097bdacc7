/*
 * Copies two entries from the payment result map once, at construction; no setters exist, so the
 * values never change afterwards.
 */
package nl.dalranor.app.mall.bean;

import java.util.Map;

/**
 * The result map the Alipay SDK returns from payV2, read by key.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    /**
     * A null map leaves both fields null instead of throwing.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
