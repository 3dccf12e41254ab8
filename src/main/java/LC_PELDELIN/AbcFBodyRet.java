/*
 * Holds one page of the price list as Gson reads it, plus the HTTP code and message that AbcFWs
 * writes afterwards. When the call fails, only those two are set, along with an empty data list.
 */
package LC_PELDELIN;

import java.util.ArrayList;

/**
 * One page of the PeldeLin price list: paging counters, the medicines of the page, and the HTTP
 * code and message it came with. status "error" carries error_code and error_message.
 */
public class AbcFBodyRet {

    /**
     * AbcFWs sets this from the HTTP status after parsing, so any value in the JSON is
     * overwritten.
     */
    private int responseCode;
    private String responseMessage;
    private String status;
    /**
     * error_code and error_message have no setters and are filled only by Gson from the body.
     * AbcFWs parses the body only on 200, so they are set only when a 200 answer carries them.
     */
    private String error_code;
    private String error_message;
    private int pagina;
    private int total_paginas;
    private int total_itens;
    private int total_data;
    /**
     * limit is kept as the text the service sends, not a number.
     */
    private String limit;
    /**
     * The JSON may leave this null, but AbcFWs always replaces null with an empty list before
     * returning.
     */
    private ArrayList<AbcFData> data;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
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

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public ArrayList<AbcFData> getData() {
        return data;
    }

    public void setData(ArrayList<AbcFData> data) {
        this.data = data;
    }
}
