/*
 * Persists and reads stock transfers between companies. inserirTransferencia writes the header,
 * then one detail row, one stock movement and one balance update per item, committing or rolling
 * back the whole set on the connection from getConnection(). cancelar marks a transfer cancelled
 * and returns each item's quantity to the origin balance in a second transaction. The remaining
 * methods load headers or items and fill in related company, stock location, supplier, SyteBex and
 * product objects through the other DAOs held as fields.
 */
package Transferencia;

import Conecxao.GenericDAO;

import Empresa.EmpresaDao;

import Estoque.EstoqueDao;
import Estoque.EstoqueSaldo;
import Estoque.Estoque_2;

import Fornecedor.FornecedorDAO;

import LocalEstoque.LocalEstoqueDao;

import SyteBex.SyteBexDao;

import Produto.ProdutoDao;

import Util.Funcoes;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class TransferenciaDao extends GenericDAO {

	/**
	 * Helper DAOs are created once per TransferenciaDao and reused by every method below.
	 * estoqueDao writes the movement and balance rows, and the others only fill in linked objects
	 * when loading.
	 */
	private EstoqueDao estoqueDao = new EstoqueDao();
	private ProdutoDao produtoDao = new ProdutoDao();
	private FornecedorDAO fornecedorDAO = new FornecedorDAO();
	private LocalEstoqueDao localEstoqueDao = new LocalEstoqueDao();
	private SyteBexDao syteBexDao = new SyteBexDao();	
	private EmpresaDao empresaDao = new EmpresaDao();
	
	
	/**
	 * Public entry point for a new transfer. The order matters: the header must be inserted first
	 * so that its new id is set on transferencia before the detail and stock rows that reference
	 * it are written.
	 */
	public void inserirTransferencia(Transferencia_2 transferencia,ArrayList<TransferenciaDet> listaTransferenciaDet) throws Exception {
		
		Connection com = this.getConnection();
		try{
			// Turning off auto-commit lets the four steps below commit together, or all be undone
			// by the rollback in the catch block.
			com.setAutoCommit(false);
			inserirTransferencia(transferencia);
			inserirTransferenciaDet(transferencia, listaTransferenciaDet);
			inserirEstoque(transferencia, listaTransferenciaDet);
			atualizaEstoque(transferencia, listaTransferenciaDet);
			com.commit();
		}catch (Exception ex) {
			ex.printStackTrace();			
			com.rollback();
			// The original exception is wrapped, so callers see a message saying the transfer was
			// undone, followed by the cause's message.
			throw new Exception("ROLLBACK ATIVADO, ESTAR TRANSFERENCIA SERÁ DESFEITA" + "\n" + ex.getMessage());
		}finally{
			// Auto-commit is restored on both success and failure, so later plain calls on this
			// connection commit on their own again.
			com.setAutoCommit(true);
		}
	
	}

	/**
	 * Writes the header row with the 18 values in the column order numbered in the SQL. It is
	 * called only from the transactional inserirTransferencia above.
	 */
	private void inserirTransferencia(Transferencia_2 transferencia) throws Exception {
		
			PreparedStatement stmt = this.getConnection().prepareStatement(
					"insert into transferencia ("
					+ "id_empresa,"//1
					+ "id_localestoque,"//2
					+ "id_empresadestino,"//3
					+ "id_sytebex,"//4
					+ "id_fornecedor,"//5
					+ "id_cliente,"//6
					+ "id_usuario,"//7
					+ "id_usuariocancel,"//8
					+ "nfe,"//9
					+ "tipo,"//10
					+ "tipo_descricao,"//11
					+ "status,"//12
					+ "documento,"//13
					+ "data_hora,"//14
					+ "data_horacancel,"//15
					+ "total_custo,"//16
					+ "total_venda,"//17
					+ "obs" //18
					+ ") "
					+ "values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");

			stmt.setInt(1, transferencia.getId_empresa());
			stmt.setInt(2, transferencia.getId_localestoque());
			stmt.setInt(3, transferencia.getId_empresadestino());
			stmt.setInt(4, transferencia.getId_sytebex());
			stmt.setInt(5,transferencia.getId_fornecedor());
			stmt.setInt(6, transferencia.getId_cliente());
			stmt.setInt(7, transferencia.getId_usuario());
			stmt.setInt(8, transferencia.getId_usuariocancel());
			stmt.setString(9, transferencia.getNfe());
			stmt.setString(10, transferencia.getTipo());
			stmt.setString(11, transferencia.getTipo_descricao());
			stmt.setString(12, transferencia.getStatus());
			stmt.setString(13, transferencia.getDocumento());
			stmt.setString(14, transferencia.getData_hora());
			stmt.setString(15, transferencia.getData_horacancel());
			stmt.setDouble(16, transferencia.getTotal_custo());
			stmt.setDouble(17, transferencia.getTotal_venda());
			stmt.setString(18, transferencia.getObs());

			stmt.execute();
			stmt.close();			
			// The new header id comes from Funcoes.getUltimoId() right after the insert. Detail
			// and stock rows use transferencia.getId(), so this call must stay before them.
			transferencia.setId(Funcoes.getUltimoId());
			
	}

	/**
	 * Inserts one transferenciadet row per item, each linked to the header through
	 * transferencia.getId(). An empty list inserts nothing.
	 */
	private void inserirTransferenciaDet(Transferencia_2 transferencia,	ArrayList<TransferenciaDet> listaTransferenciaDet) throws Exception {		
		
		for (TransferenciaDet transferenciaDet : listaTransferenciaDet) {
				
			PreparedStatement stmt = this.getConnection().prepareStatement(
					"insert into transferenciadet ("
					+ "id_transferencia," //1
					+ "id_produto,"//2
					+ "id_unidade,"//3
					+ "quantidade_saida,"//4
					+ "quantidade_embalagem,"//5
					+ "quantidade,"//6
					+ "preco_custo,"//7
					+ "preco_venda,"//8
					+ "total_custo,"//9
					+ "total_venda"//10
					+ ") "
					+ "values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");

			stmt.setInt(1,  transferencia.getId());
			stmt.setInt(2, transferenciaDet.getId_produto());
			stmt.setInt(3, transferenciaDet.getId_unidade());
			stmt.setDouble(4,transferenciaDet.getQuantidade_saida());
			stmt.setDouble(5, transferenciaDet.getQuantidade_embalagem());			
			stmt.setDouble(6, transferenciaDet.getQuantidade());
			stmt.setDouble(7, transferenciaDet.getPreco_custo());
			stmt.setDouble(8, transferenciaDet.getPreco_venda());
			stmt.setDouble(9, transferenciaDet.getTotal_custo());
			stmt.setDouble(10, transferenciaDet.getTotal_venda());

			stmt.execute();
			stmt.close();
			
		}
		
	}	
	
	/**
	 * Records one stock movement per item, with id_controle pointing to the transfer.
	 * getSyteBex() must be populated on the transfer, or this fails with a
	 * NullPointerException and the whole transfer rolls back.
	 */
	private void inserirEstoque(Transferencia_2 transferencia,ArrayList<TransferenciaDet> listaTransferenciaDet) throws Exception {
		for (TransferenciaDet td : listaTransferenciaDet) {								
			Estoque_2 estoque= new Estoque_2();
			estoque.setId_controle(transferencia.getId());
			estoque.setId_empresa(transferencia.getId_empresa());
			estoque.setId_localestoque(transferencia.getId_localestoque());
			estoque.setId_sytebex(transferencia.getId_sytebex());
			estoque.setId_produto(td.getId_produto());
			estoque.setData_hora(transferencia.getData_hora());
			estoque.setOperacao(transferencia.getSyteBex().getTipoMovimentacao());
			estoque.setQuantidade(td.getQuantidade());
			estoque.setTipo(transferencia.getTipo());
			estoque.setDescricao_tipo(transferencia.getSyteBex().getNome());	
			estoque.setDescricao(transferencia.getEmpresaDestinoNome());
			estoqueDao.inserir(estoque);			
		}
	
	}
	
	/**
	 * Lowers the origin balance for each item through alteraEstoqueSaldoMenos. If that call does
	 * not report exactly one changed row, inserirEstoqueSaldoMenos creates the balance row
	 * instead. For example, a product moved out of a location with no balance row yet gets 0 back
	 * from the update, and is then inserted.
	 */
	private void atualizaEstoque(Transferencia_2 transferencia,	ArrayList<TransferenciaDet> listaTransferenciaDet) throws Exception {
		for (TransferenciaDet td : listaTransferenciaDet) {
			EstoqueSaldo estoqueSaldo = new EstoqueSaldo();		
			estoqueSaldo.setId_empresa(transferencia.getId_empresa());
			estoqueSaldo.setId_localestoque(transferencia.getId_localestoque());
			estoqueSaldo.setId_produto(td.getId_produto());
			estoqueSaldo.setQuantidade(td.getQuantidade());
			estoqueSaldo.setDatahora_alteracao(transferencia.getData_hora());
			
			// sem saldo existente para alterar, cria o registro de saldo
			if (estoqueDao.alteraEstoqueSaldoMenos(estoqueSaldo) != 1) {
				estoqueDao.inserirEstoqueSaldoMenos(estoqueSaldo);	 
			}			
		}		
	}

	
	/**
	 * Loads one transfer together with the fantasia names of its origin and destination companies.
	 * If no row matches, the loop never runs and a Transferencia_2 with default values is
	 * returned, not null.
	 */
	public Transferencia_2 getTransferencia(int id) throws Exception {
		PreparedStatement stmt = this.getConnection().prepareStatement("select t.*,emporig.fantasia,empdest.fantasia from transferencia t inner join empresa empdest  inner join empresa emporig on t.id_empresadestino = empdest.id and t.id_empresa = emporig.id where t.id = '"+ id + "';");
		ResultSet rs = stmt.executeQuery();
		Transferencia_2 transferencia = new Transferencia_2();

		while (rs.next()) {
			transferencia.setId(rs.getInt("id"));
			transferencia.setId_empresa(rs.getInt("id_empresa"));
			transferencia.setId_localestoque(rs.getInt("id_localestoque"));
			transferencia.setId_sytebex(rs.getInt("id_sytebex"));
			transferencia.setId_empresadestino(rs.getInt("id_empresadestino"));
			transferencia.setId_fornecedor(rs.getInt("id_fornecedor"));
			transferencia.setId_cliente(rs.getInt("id_cliente"));
			transferencia.setId_usuario(rs.getInt("id_usuario"));
			transferencia.setId_usuariocancel(rs.getInt("id_usuariocancel"));
			transferencia.setNfe(rs.getString("nfe"));
			transferencia.setTipo(rs.getString("tipo"));
			transferencia.setTipo_descricao(rs.getString("tipo_descricao"));
			transferencia.setStatus(rs.getString("status"));
			transferencia.setDocumento(rs.getString("documento"));
			transferencia.setData_hora(rs.getString("data_hora"));
			transferencia.setData_horacancel(rs.getString("data_horacancel"));
			transferencia.setTotal_custo(rs.getDouble("total_custo"));
			transferencia.setTotal_venda(rs.getDouble("total_venda"));
			transferencia.setObs(rs.getString("obs"));
			transferencia.setEmpresaOrigemNome(rs.getString("emporig.fantasia"));
			transferencia.setEmpresaDestinoNome(rs.getString("empdest.fantasia"));
			
			// Each linked object costs a further lookup. This loader also sets LocalEstoque and
			// SyteBex, which the list loaders below do not both set.
			transferencia.setLocalEstoque(localEstoqueDao.getLocalEstoque(transferencia.getId_localestoque()));
			transferencia.setSyteBex(syteBexDao.getSyteBexPorId(transferencia.getId_sytebex()));
			transferencia.setEmpresa(empresaDao.getEmpresa(transferencia.getId_empresa()));
			
		}

		rs.close();
		stmt.close();

		return transferencia;
	}	
	
	/**
	 * Lists transfers of type TE whose destination is id_empresa and that have no entrada row with
	 * status CC or CS yet, newest first. Unlike the other loaders, id_localestoque and
	 * id_sytebex are not read here.
	 */
	public ArrayList<Transferencia_2> getListaTransferenciaPendente(int id_empresa) throws Exception {
		// An entrada row with status CC or CS takes the transfer off the pending list. Rows with
		// any other status, or with no entrada at all, keep it listed.
		PreparedStatement stmt = this.getConnection().prepareStatement("select t.*,emp.fantasia from transferencia t inner join empresa emp on t.id_empresa = emp.id where t.id_empresadestino = '"+ id_empresa + "' and t.id not in (select e.id_transferencia from entrada e where e.status in ('CC','CS')) and t.tipo in ('TE') order by t.id desc;");
		ResultSet rs = stmt.executeQuery();
		ArrayList<Transferencia_2> lista = new ArrayList<Transferencia_2>();

		while (rs.next()) {
			Transferencia_2 transferencia = new Transferencia_2();
			transferencia.setId(rs.getInt("t.id"));
			transferencia.setId_empresa(rs.getInt("t.id_empresa"));
			transferencia.setId_empresadestino(rs.getInt("t.id_empresadestino"));
			transferencia.setId_fornecedor(rs.getInt("t.id_fornecedor"));
			transferencia.setId_cliente(rs.getInt("t.id_cliente"));
			transferencia.setId_usuario(rs.getInt("t.id_usuario"));
			transferencia.setId_usuariocancel(rs.getInt("t.id_usuariocancel"));
			transferencia.setTipo(rs.getString("t.tipo"));
			transferencia.setTipo_descricao(rs.getString("t.tipo_descricao"));
			transferencia.setStatus(rs.getString("t.status"));
			transferencia.setDocumento(rs.getString("t.documento"));
			transferencia.setData_hora(rs.getString("t.data_hora"));
			transferencia.setData_horacancel(rs.getString("t.data_horacancel"));
			transferencia.setTotal_custo(rs.getDouble("t.total_custo"));
			transferencia.setTotal_venda(rs.getDouble("t.total_venda"));
			transferencia.setObs(rs.getString("t.obs"));
			transferencia.setNfe(rs.getString("t.nfe"));
			transferencia.setEmpresaDestinoNome(rs.getString("emp.fantasia"));
			
			// One supplier lookup and one company lookup run per listed transfer, so a list of n
			// transfers makes 2n extra calls.
			transferencia.setFornecedor(fornecedorDAO.getFornecedor(transferencia.getId_fornecedor()));
			transferencia.setEmpresa(empresaDao.getEmpresa(transferencia.getId_empresa()));			
			
			lista.add(transferencia);
		}

		rs.close();
		stmt.close();
		
		return lista;
	}

	/**
	 * Returns the items of one transfer, or an empty list when it has none. Each item's Produto_2
	 * is loaded through getProdutoC, one call per row.
	 */
	public ArrayList<TransferenciaDet> getListaTransferenciaDet(int id_transferecia) throws Exception {
		ArrayList<TransferenciaDet> lista = new ArrayList<TransferenciaDet>();
		PreparedStatement stmt = this.getConnection().prepareStatement("select * from transferenciadet where id_transferencia = '"+ id_transferecia + "';");
		ResultSet rs = stmt.executeQuery();
		while (rs.next()) {
			TransferenciaDet transferenciaDet = new TransferenciaDet();
			transferenciaDet.setId(rs.getInt("id"));
			transferenciaDet.setId_transferencia(rs.getInt("id_transferencia"));
			transferenciaDet.setId_produto(rs.getInt("id_produto"));
			transferenciaDet.setId_unidade(rs.getInt("id_unidade"));
			transferenciaDet.setQuantidade_saida(rs.getDouble("quantidade_saida"));
			transferenciaDet.setQuantidade_embalagem(rs.getDouble("quantidade_embalagem"));
			transferenciaDet.setQuantidade(rs.getDouble("quantidade"));
			transferenciaDet.setPreco_custo(rs.getDouble("preco_custo"));
			transferenciaDet.setPreco_venda(rs.getDouble("preco_venda"));
			transferenciaDet.setTotal_custo(rs.getDouble("total_custo"));
			transferenciaDet.setTotal_venda(rs.getDouble("total_venda"));
			transferenciaDet.setProduto(produtoDao.getProdutoC(transferenciaDet.getId_produto()));
		
			lista.add(transferenciaDet);
		}

		rs.close();
		stmt.close();

		return lista;
	}

	/**
	 * Searches outgoing transfers of type TE from id_empresa, newest first. The destination's
	 * fantasia must start with empresaDestino: "ABC" matches "ABC LOJA", and an empty string
	 * matches every destination. The dates are compared against date(data_hora) with an inclusive
	 * BETWEEN.
	 */
	public ArrayList<Transferencia_2> pesquisar(int id_empresa,String empresaDestino,String dataInicial,String dataFinal) throws Exception {

		ArrayList<Transferencia_2> lista = new ArrayList<Transferencia_2>();
		PreparedStatement stmt = this.getConnection().prepareStatement("select * from transferencia t inner join empresa e inner join empresa edest on t.id_empresa = e.id and t.id_empresadestino = edest.id where t.id_empresa = '"+ id_empresa + "' and edest.fantasia like ? and date(data_hora) between ? and ? and t.tipo = 'TE' order by t.id desc ;");
		stmt.setString(1, empresaDestino + "%");
		stmt.setString(2, dataInicial);
		stmt.setString(3, dataFinal);
		ResultSet rs = stmt.executeQuery();

		while (rs.next()) {
			Transferencia_2 transferencia = new Transferencia_2();
			transferencia.setId(rs.getInt("id"));
			transferencia.setId_empresa(rs.getInt("id_empresa"));
			transferencia.setId_empresadestino(rs.getInt("id_empresadestino"));
			transferencia.setId_sytebex(rs.getInt("id_sytebex"));
			transferencia.setId_fornecedor(rs.getInt("id_fornecedor"));
			transferencia.setId_cliente(rs.getInt("id_cliente"));
			transferencia.setId_usuario(rs.getInt("id_usuario"));
			transferencia.setId_usuariocancel(rs.getInt("id_usuariocancel"));
			transferencia.setNfe(rs.getString("nfe"));
			transferencia.setTipo(rs.getString("tipo"));
			transferencia.setTipo_descricao(rs.getString("tipo_descricao"));
			transferencia.setStatus(rs.getString("status"));
			transferencia.setDocumento(rs.getString("documento"));
			transferencia.setData_hora(rs.getString("data_hora"));
			transferencia.setData_horacancel(rs.getString("data_horacancel"));
			transferencia.setTotal_custo(rs.getDouble("total_custo"));
			transferencia.setTotal_venda(rs.getDouble("total_venda"));
			transferencia.setObs(rs.getString("obs"));
			transferencia.setEmpresaDestinoNome(rs.getString("edest.fantasia"));
			
			// SyteBex is loaded here, unlike in getListaTransferenciaPendente.
			transferencia.setSyteBex(syteBexDao.getSyteBexPorId(transferencia.getId_sytebex()));
			transferencia.setEmpresa(empresaDao.getEmpresa(transferencia.getId_empresa()));
			
			
			lista.add(transferencia);
		}

		rs.close();
		stmt.close();

		return lista;
	}	
	

	/**
	 * Marks the transfer as TC/CANCELADO and returns each item's quantity to the origin balance,
	 * stamped with the server time, all in one transaction. A transfer already of type TC is
	 * refused. It uses transferencia.getListaTransferenciaDet(), which the caller
	 * must fill first.
	 */
	public void cancelar(Transferencia_2 transferencia) throws Exception {

		Connection com = this.getConnection();
		try{
		com.setAutoCommit(false);
		// A single server timestamp stamps the cancellation and every reversal movement, so they
		// all carry the same time.
		String dataHoraSrv = Funcoes.getDataHoraSrv();
		
		// The tipo condition makes the update affect no row when the transfer is already TC, and a
		// null tipo still counts as cancellable.
		PreparedStatement stmt = this.getConnection().prepareStatement("update transferencia set tipo = ?,status = ? , id_usuariocancel = ?, data_horacancel = ? where id = ? and (tipo is null or tipo <> 'TC') ;");
		stmt.setString(1, "TC");
		stmt.setString(2, "CANCELADO");		
		stmt.setInt(3, transferencia.getId_usuariocancel());
		stmt.setString(4, dataHoraSrv);
		stmt.setInt(5, transferencia.getId());		
		
		int alterados = stmt.executeUpdate();
		stmt.close();
		// Zero changed rows also happens when the id does not exist, and that case gives the same
		// "already cancelled" message.
		if (alterados != 1) {
			throw new Exception("TRANSFERENCIA JA CANCELADA");
		}
		
		for (TransferenciaDet td : transferencia.getListaTransferenciaDet()) {
			// inserir no estoque o cancelamento
			Estoque_2 estoque= new Estoque_2();
			estoque.setId_controle(transferencia.getId());//controle
			estoque.setId_empresa(transferencia.getId_empresa());
			estoque.setId_localestoque(transferencia.getId_localestoque());
			// The reversal movement uses fixed values: id_sytebex 18, lot 0, operation "E" and
			// type TC. It does not copy them from the original SyteBex.
			estoque.setId_sytebex(18);
			estoque.setId_produto(td.getId_produto());
			estoque.setId_lote(0);
			estoque.setOperacao("E");
			estoque.setQuantidade(td.getQuantidade());			
			estoque.setDescricao(transferencia.getEmpresaDestinoNome());	
			estoque.setTipo("TC");
			estoque.setDescricao_tipo("CANCELAMENTO DE TRANSFERENCIA ("
					+transferencia.getTipo() +"-"+transferencia.getId()
					+")");				
			estoque.setData_hora(dataHoraSrv);
			estoqueDao.inserir(estoque);
			
			// retornar ao estoque saldo o item cancelado
			EstoqueSaldo estoqueSaldo = new EstoqueSaldo();
			estoqueSaldo.setId_empresa(transferencia.getId_empresa());
			estoqueSaldo.setId_localestoque(transferencia.getId_localestoque());
			estoqueSaldo.setId_produto(td.getId_produto());
			estoqueSaldo.setQuantidade(td.getQuantidade());
			estoqueSaldo.setDatahora_alteracao(dataHoraSrv);
			// Unlike atualizaEstoque, this path only updates the balance, with no insert fallback
			// when no balance row matches.
			estoqueDao.alteraEstoqueSaldoMais(estoqueSaldo);	
		}		
		com.commit();
		}catch (Exception ex) {
			com.rollback();
			// The original exception is rethrown unchanged after the rollback.
			// inserirTransferencia, by contrast, wraps it.
			throw ex;
		}finally{
			com.setAutoCommit(true);
		}
		
	}	
	
	/**
	 * Returns true as soon as one entrada row for the transfer has status CC. A CS status does not
	 * count here, although getListaTransferenciaPendente treats CS as done as well.
	 */
	public boolean isTransferenciaEntradaConcluida(int id_transferencia)throws Exception {
		PreparedStatement stmt = this.getConnection().prepareStatement("select id from entrada where id_transferencia = '"+ id_transferencia + "' and status = 'CC';");
		ResultSet rs = stmt.executeQuery();
		if (rs.next()) {
			rs.close();
			stmt.close();
			return true;
		}else{
			rs.close();
			stmt.close();
			return false;
		}
	}


}
