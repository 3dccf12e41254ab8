/*
 * Named constants, each carrying a fixed string code that getCodigo returns. Codes repeat across
 * groups: for example, "1" belongs to TP_NF_SAIDA, ID_DEST_INTERNA, TP_EMIS_NORMAL and several
 * others. A code alone therefore cannot be mapped back to one constant without knowing its group.
 */
package Nfe;

public enum NfeEnum {

	TP_NF_ENTRADA("0"),
	TP_NF_SAIDA("1"),
	
	ID_DEST_INTERNA("1"),
	ID_DEST_INTERESTADUAL("2"),
	ID_DEST_EXTERIOR("3"),
	
	TP_EMIS_NORMAL("1"),
	TP_EMIS_CONTINGENCIA_FS("2"),
	TP_EMIS_REGIME_ESP_NFF("3"),
	TP_EMIS_CONTINGENCIA_DPEC("4"),
	TP_EMIS_CONTINGENCIA_FSDA("5"),
	TP_EMIS_CONTINGENCIA_SVC_AN("6"),
	TP_EMIS_CONTINGENCIA_SVC_RS("7"),
	/**
	 * Codes in this group jump from "7" to "9", and no constant here carries "8".
	 */
	TP_EMIS_CONTINGENCIA_OFFLINE_NFCe("9"),
	
	TP_AMB_PRODUCAO("1"),
	TP_AMB_HOMOLOGACAO("2"),
	
	FIN_NFE_NORMAL("1"),
	FIN_NFE_COMPLEMENTAR("2"),
	FIN_NFE_AJUSTE("3"),
	FIN_NFE_DEVOLUCAO("4"),
	
	IND_FINAL_NAO("0"),
	IND_FINAL_SIM("1"),
	
	IND_PRES_NAO_APLICA("0"),
	IND_PRES_OPER_PRESENCIAL("1"),
	IND_PRES_NAO_PRESENCIAL_INTERNET("2"),
	IND_PRES_NAO_PRESENCIAL_TELEANTENDIMENTO("3"),
	IND_PRES_NFCe_ENTREGA_DOMICILIO("4"),
	IND_PRES_OPER_PRESENCIAL_FORA_ESTABELECIMENTO("5"),
	IND_PRES_NAO_PRESENCIAL_OUTROS("9"),
	
	IND_INTERMED_SEM_INTERMEDIADOR("0"),
	IND_INTERMED_SITE_PLATAFORMA_TERCEIROS("1"),
	
	IND_IEDEST_CONTRIBUINTE("1"),
	IND_IEDEST_ISENTO("2"),
	IND_IEDEST_NAO_CONTRIBUINTE("9"),
	
	MOD_FRETE_REMETENTE_CIF("0"),
	MOD_FRETE_DESTINATARIO_FOB("1"),
	MOD_FRETE_TERCEIROS("2"),
	MOD_FRETE_PROPRIO_REMETENTE("3"),
	MOD_FRETE_PROPRIO_DESTINATARIO("4"),
	MOD_FRETE_SEM_OCORRENCIA("9");
	
	/**
	 * Codes are Strings, so values such as "0" are written out exactly as stored, with no number
	 * formatting.
	 */
	private final String codigo;

	NfeEnum(String codigo) {
		this.codigo = codigo;
	}

	public String getCodigo() {
		return this.codigo;
	}
	
}
