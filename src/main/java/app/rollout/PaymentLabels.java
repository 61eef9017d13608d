package app.rollout;

/**
 * The payment-method names the kiosk order writes into its payment rows (PAYNM), by pay code:
 * P01 cash, P02 card, P03 easy pay by its PAYDIV (the kinds of app.card.CardHelper), P08 point,
 * any other code the other-payment name. Each receipt label set (JsonParser) gives them from its
 * own labels, so they follow the receipt's language.
 */
public abstract class PaymentLabels {
    public abstract String cashLabel();
    public abstract String creditCardLabel();
    public abstract String kakaoPayLabel();
    public abstract String naverPayLabel();
    public abstract String paycoLabel();
    public abstract String zeroPayLabel();
    public abstract String ssgPayLabel();
    public abstract String tossPayLabel();
    public abstract String aliPayLabel();
    public abstract String weChatPayLabel();
    public abstract String easyPayLabel();
    public abstract String pointLabel();
    public abstract String otherPayLabel();

    public String payNameP01() { return cashLabel(); }
    public String payNameP02() { return creditCardLabel(); }
    public String payNameP08() { return pointLabel(); }
    public String defaultPayName() { return otherPayLabel(); }

    // P03 by PAYDIV 1..9 (8, LINEPAY, has no label of its own)
    public String payDivOneName() { return kakaoPayLabel(); }
    public String payDivTwoName() { return naverPayLabel(); }
    public String payDivThreeName() { return paycoLabel(); }
    public String payDivFourName() { return zeroPayLabel(); }
    public String payDivFiveName() { return ssgPayLabel(); }
    public String payDivSixName() { return tossPayLabel(); }
    public String payDivSevenName() { return aliPayLabel(); }
    public String payDivNineName() { return weChatPayLabel(); }

    /** The name of an easy payment whose PAYDIV is none of the above. */
    public String payDivNames() { return easyPayLabel(); }
}
