/*
 * Carries one object row tied to a service order: its own id, the id of the order it belongs to
 * and ten text fields, each behind a plain getter and setter with no checks. Every field is a
 * default value (0 or null) until a setter is called, and no field gives another one a meaning in
 * this code.
 */
package Os;

/**
 * The object a service order is about (a vehicle, an appliance...): ten free fields whose meaning
 * each shop gives them; osobjeto table.
 */
public class OsObjeto {
    private int id;
    /**
     * Links the object to its order; OsPesquisar loads it by passing the order id to
     * OsDao.getObjeto.
     */
    private int id_os;
    /**
     * The search screen's Objeto column shows an order's first object field, read from Os_2
     * through getObjeto_campo1 rather than from this class.
     */
    private String campo1;
    private String campo2;
    private String campo3;
    private String campo4;
    private String campo5;
    private String campo6;
    private String campo7;
    private String campo8;
    private String campo9;
    /**
     * Nothing here gives a meaning to any of the ten fields.
     */
    private String campo10;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_os() {
        return id_os;
    }

    public void setId_os(int id_os) {
        this.id_os = id_os;
    }

    public String getCampo1() {
        return campo1;
    }

    public void setCampo1(String campo1) {
        this.campo1 = campo1;
    }

    public String getCampo2() {
        return campo2;
    }

    public void setCampo2(String campo2) {
        this.campo2 = campo2;
    }

    public String getCampo3() {
        return campo3;
    }

    public void setCampo3(String campo3) {
        this.campo3 = campo3;
    }

    public String getCampo4() {
        return campo4;
    }

    public void setCampo4(String campo4) {
        this.campo4 = campo4;
    }

    public String getCampo5() {
        return campo5;
    }

    public void setCampo5(String campo5) {
        this.campo5 = campo5;
    }

    public String getCampo6() {
        return campo6;
    }

    public void setCampo6(String campo6) {
        this.campo6 = campo6;
    }

    public String getCampo7() {
        return campo7;
    }

    public void setCampo7(String campo7) {
        this.campo7 = campo7;
    }

    public String getCampo8() {
        return campo8;
    }

    public void setCampo8(String campo8) {
        this.campo8 = campo8;
    }

    public String getCampo9() {
        return campo9;
    }

    public void setCampo9(String campo9) {
        this.campo9 = campo9;
    }

    public String getCampo10() {
        return campo10;
    }

    public void setCampo10(String campo10) {
        this.campo10 = campo10;
    }
}
