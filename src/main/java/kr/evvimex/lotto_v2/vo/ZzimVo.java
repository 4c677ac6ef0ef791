/*
 * Plain value object of three Strings, each read and written only through its getter and setter,
 * with no checks.
 */
package kr.evvimex.lotto_v2.vo;

public class ZzimVo {

    /**
     * Each field stays null until its setter runs, and the setters store null as given.
     */
    private String idx;
    private String lotto;
    private String regdate;

    public String getIdx() {
        return idx;
    }

    public String getLotto() {
        return lotto;
    }

    public String getRegdate() {
        return regdate;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public void setLotto(String lotto) {
        this.lotto = lotto;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }
}
