/*
 * Mutable holder linking a parent id_nfe and id_nfedet to two string codes and one double. With no
 * initialisers, the fields start at 0, null and 0.0.
 */
package Nfe;

public class NfeOrigComb {

	private int id;
	private int id_nfe;
	private int id_nfedet;
	private String indimport;
	private String cuforig;
	/**
	 * A double set as given, with no range check.
	 */
	private double porig;
	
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
	public String getIndimport() {
		return indimport;
	}
	public void setIndimport(String indimport) {
		this.indimport = indimport;
	}
	public String getCuforig() {
		return cuforig;
	}
	public void setCuforig(String cuforig) {
		this.cuforig = cuforig;
	}
	public double getPorig() {
		return porig;
	}
	public void setPorig(double porig) {
		this.porig = porig;
	}
	
}
