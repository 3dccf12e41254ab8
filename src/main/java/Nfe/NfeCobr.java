/*
 * Mutable holder linking a parent id_nfe to a string number, a string due date and a double
 * amount; with no initialisers, the fields start at 0, null and 0.0.
 */
package Nfe;

public class NfeCobr {

	private int id;
	private int id_nfe;
	private String cobr_nDup;
	/**
	 * The date is kept as an unparsed String.
	 */
	private String cobr_dVenc;
	private double cobr_vDup;
	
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
	public String getCobr_nDup() {
		return cobr_nDup;
	}
	public void setCobr_nDup(String cobr_nDup) {
		this.cobr_nDup = cobr_nDup;
	}
	public String getCobr_dVenc() {
		return cobr_dVenc;
	}
	public void setCobr_dVenc(String cobr_dVenc) {
		this.cobr_dVenc = cobr_dVenc;
	}
	public double getCobr_vDup() {
		return cobr_vDup;
	}
	public void setCobr_vDup(double cobr_vDup) {
		this.cobr_vDup = cobr_vDup;
	}
	
}
