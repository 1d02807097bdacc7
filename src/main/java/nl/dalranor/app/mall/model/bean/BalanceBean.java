/*
 * Keeps the balance as text rather than as a number, so no rounding happens during parsing.
 */
package nl.dalranor.app.mall.model.bean;

/**
 * The user's wallet balance.
 */
public class BalanceBean {
    /**
     * A numeric string, e.g. "12.50".
     */
    private String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
