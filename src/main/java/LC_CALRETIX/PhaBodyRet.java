/*
 * Plain holder with a getter and setter for each field and no logic; the paging counters and the
 * HTTP code and message are stored as given and never checked against each other or against the
 * size of data.
 */
package LC_CALRETIX;

import java.util.ArrayList;

/**
 * One page of the Calretix catalogue: paging counters, the medicines of the page, and the HTTP code
 * and message it came with.
 */
public class PhaBodyRet {

    private int responseCode;
    private String responseMessage;
    /**
     * Primitive counters default to 0, so an unset total reads the same as an empty result.
     */
    private int pagina;
    private int total_paginas;
    private int total_itens;
    private int total_data;
    /**
     * Stays null until setData is called, so readers should allow for a page with no list at all.
     */
    private ArrayList<PhaData> data;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public int getPagina() {
        return pagina;
    }

    public void setPagina(int pagina) {
        this.pagina = pagina;
    }

    public int getTotal_paginas() {
        return total_paginas;
    }

    public void setTotal_paginas(int total_paginas) {
        this.total_paginas = total_paginas;
    }

    public int getTotal_itens() {
        return total_itens;
    }

    public void setTotal_itens(int total_itens) {
        this.total_itens = total_itens;
    }

    public int getTotal_data() {
        return total_data;
    }

    public void setTotal_data(int total_data) {
        this.total_data = total_data;
    }

    public ArrayList<PhaData> getData() {
        return data;
    }

    public void setData(ArrayList<PhaData> data) {
        this.data = data;
    }
}
