/*
 * Holds one record tied to a parent id_nfe and id_nfedet, made of string fields, one double and a
 * list of NfeDiAdi children. The constructor resets strings to null and numbers to 0, which
 * matches what Java would give them anyway. The list is created at declaration, so
 * getListaNfeDiAdi is non-null unless setListaNfeDiAdi is passed null. Callers add children by
 * changing the list that the getter returns.
 */
package Nfe;

import java.util.ArrayList;

public class NfeDi {

	private int id;
	private int id_nfe;
	private int id_nfedet;
	private String numero_di;
	/**
	 * Both date fields are Strings stored as given, with no parsing or format check.
	 */
	private String data_di;
	private String local_desembaraco;
	private String uf_desembaraco;
	private String data_desembaraco;
	private String tipo_via_transporte;
	/**
	 * This amount is a double that defaults to 0, so an unset value and a real zero look the same.
	 */
	private double valor_afrmm;
	private String tipo_intermedio;
	private String cnpj_cpf;
	private String uf_terceiro;
	private String cod_exportador;
	/**
	 * The field initialiser runs before the constructor body, which leaves this list alone, so
	 * every new NfeDi starts with its own empty list.
	 */
	private ArrayList<NfeDiAdi> listaNfeDiAdi = new ArrayList<>();

	public NfeDi() {
		id = 0;
		id_nfe = 0;
		id_nfedet = 0;
		numero_di = null;
		data_di = null;
		local_desembaraco = null;
		uf_desembaraco = null;
		data_desembaraco = null;
		tipo_via_transporte = null;
		valor_afrmm = 0;
		tipo_intermedio = null;
		cnpj_cpf = null;
		uf_terceiro = null;
		cod_exportador = null;
	}
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId_nfe() {
		return id_nfe;
	}

	public void setId_nfe(int id_nfe) {
		this.id_nfe = id_nfe;
	}

	public int getId_nfedet() {
		return id_nfedet;
	}

	public void setId_nfedet(int id_nfedet) {
		this.id_nfedet = id_nfedet;
	}

	public String getNumero_di() {
		return numero_di;
	}

	public void setNumero_di(String numero_di) {
		this.numero_di = numero_di;
	}

	public String getData_di() {
		return data_di;
	}

	public void setData_di(String data_di) {
		this.data_di = data_di;
	}

	public String getLocal_desembaraco() {
		return local_desembaraco;
	}

	public void setLocal_desembaraco(String local_desembaraco) {
		this.local_desembaraco = local_desembaraco;
	}

	public String getUf_desembaraco() {
		return uf_desembaraco;
	}

	public void setUf_desembaraco(String uf_desembaraco) {
		this.uf_desembaraco = uf_desembaraco;
	}

	public String getData_desembaraco() {
		return data_desembaraco;
	}

	public void setData_desembaraco(String data_desembaraco) {
		this.data_desembaraco = data_desembaraco;
	}

	public String getTipo_via_transporte() {
		return tipo_via_transporte;
	}

	public void setTipo_via_transporte(String tipo_via_transporte) {
		this.tipo_via_transporte = tipo_via_transporte;
	}

	public double getValor_afrmm() {
		return valor_afrmm;
	}

	public void setValor_afrmm(double valor_afrmm) {
		this.valor_afrmm = valor_afrmm;
	}

	public String getTipo_intermedio() {
		return tipo_intermedio;
	}

	public void setTipo_intermedio(String tipo_intermedio) {
		this.tipo_intermedio = tipo_intermedio;
	}

	public String getCnpj_cpf() {
		return cnpj_cpf;
	}

	public void setCnpj_cpf(String cnpj_cpf) {
		this.cnpj_cpf = cnpj_cpf;
	}

	public String getUf_terceiro() {
		return uf_terceiro;
	}

	public void setUf_terceiro(String uf_terceiro) {
		this.uf_terceiro = uf_terceiro;
	}

	public String getCod_exportador() {
		return cod_exportador;
	}

	public void setCod_exportador(String cod_exportador) {
		this.cod_exportador = cod_exportador;
	}

	/**
	 * Returns the live list rather than a copy, so adding to or removing from it changes this
	 * object directly.
	 */
	public ArrayList<NfeDiAdi> getListaNfeDiAdi() {
		return listaNfeDiAdi;
	}

	/**
	 * Stores the given reference without copying it, so later changes to the caller's list show up
	 * here, and passing null makes the getter return null.
	 */
	public void setListaNfeDiAdi(ArrayList<NfeDiAdi> listaNfeDiAdi) {
		this.listaNfeDiAdi = listaNfeDiAdi;
	}

}
