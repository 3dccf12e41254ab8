/*
 * Holds one stock inventory header in memory: company, stock location, users, name, timestamps
 * kept as strings, status and type, plus its detail items and the location's display name.
 * InventarioEstoqueDao reads and writes these fields and treats an id of 0 as a header not yet
 * saved, so the constructor's defaults decide whether a save becomes an insert or an update.
 */
package Inventario;

import java.util.ArrayList;

public class InventarioEstoque {

    /**
     * 0 marks a record not yet in the database; the DAO inserts when it sees 0 and otherwise
     * updates the row with this id.
     */
    private int id;
    private int id_empresa;
    private int id_localestoque;
    private int id_usuario;
    private int id_usuarioex;
    private String nome;
    /**
     * Not among the columns the DAO writes or reads, so it only holds what callers set.
     */
    private String data;
    private String data_hora;
    private String datahora_finalizado;
    private String datahora_ex;
    private String status;
    private String tipo;
    /**
     * Starts as an empty list, so the getter returns a list until setListaInventarioDet replaces
     * it; the DAO's save methods take the item list as a separate argument rather than reading
     * this one.
     */
    private ArrayList<InventarioEstoqueDet> listaInventarioDet = new ArrayList<>();
    /**
     * Filled from the joined stock location name when the DAO lists inventories; it is not written
     * back on save.
     */
    private String LocalEstoqueNome;

    /**
     * Leaves id at 0 so a freshly built header is saved as a new row.
     */
    public InventarioEstoque() {
        this.id = 0;
        this.nome = null;
        this.data_hora = null;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getData_hora() {
        return data_hora;
    }

    public void setData_hora(String data_hora) {
        this.data_hora = data_hora;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    public String getDatahora_finalizado() {
        return datahora_finalizado;
    }

    public void setDatahora_finalizado(String datahora_finalizado) {
        this.datahora_finalizado = datahora_finalizado;
    }

    public ArrayList<InventarioEstoqueDet> getListaInventarioDet() {
        return listaInventarioDet;
    }

    public void setListaInventarioDet(ArrayList<InventarioEstoqueDet> listaInventarioDet) {
        this.listaInventarioDet = listaInventarioDet;
    }

    public int getId_usuario() {
        return id_usuario;
    }

    public void setId_usuario(int id_usuario) {
        this.id_usuario = id_usuario;
    }

    public int getId_usuarioex() {
        return id_usuarioex;
    }

    public void setId_usuarioex(int id_usuarioex) {
        this.id_usuarioex = id_usuarioex;
    }

    public String getDatahora_ex() {
        return datahora_ex;
    }

    public void setDatahora_ex(String datahora_ex) {
        this.datahora_ex = datahora_ex;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getId_localestoque() {
        return id_localestoque;
    }

    public void setId_localestoque(int id_localestoque) {
        this.id_localestoque = id_localestoque;
    }

    public String getLocalEstoqueNome() {
        return LocalEstoqueNome;
    }

    public void setLocalEstoqueNome(String LocalEstoqueNome) {
        this.LocalEstoqueNome = LocalEstoqueNome;
    }
}
