/*
 * Holds one client assignment of a route: the link row's own id, the route and client ids, and the
 * client's name, corporate name and CPF/CNPJ, which RotaDao fills from the client table when it
 * reads the link. When a route is saved, only id_cliente is taken from this object.
 */
package Rota;

public class RotaCliente {

	int id = 0;
	int id_rota = 0;
	int id_cliente = 0;
	String cliente_nome = "";
	String cliente_razao_social = "";
	String cliente_cpfcnpj = "";

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId_rota() {
		return id_rota;
	}

	public void setId_rota(int id_rota) {
		this.id_rota = id_rota;
	}

	public int getId_cliente() {
		return id_cliente;
	}

	public void setId_cliente(int id_cliente) {
		this.id_cliente = id_cliente;
	}

	public String getCliente_nome() {
		return cliente_nome;
	}

	public void setCliente_nome(String cliente_nome) {
		this.cliente_nome = cliente_nome;
	}

	public String getCliente_razao_social() {
		return cliente_razao_social;
	}

	public void setCliente_razao_social(String cliente_razao_social) {
		this.cliente_razao_social = cliente_razao_social;
	}

	public String getCliente_cpfcnpj() {
		return cliente_cpfcnpj;
	}

	public void setCliente_cpfcnpj(String cliente_cpfcnpj) {
		this.cliente_cpfcnpj = cliente_cpfcnpj;
	}

}
