/*
 * Loads PBM sale records and their items from the pbmvenda and pbmvendadet tables, using the
 * connection inherited from GenericDAO. getLista filters the sale headers by company, PBM type and
 * date span. getListaPbmVendaDet returns the items of one header, joined to product names.
 * verificaTransacaoConcluida reports whether a FUNCIONAL sale with a given authorization code is
 * already stored. On the normal path, each method closes its result set and statement before
 * returning.
 */
package Pbm;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class PbmDao extends GenericDAO {

 public PbmDao() {
 }

 /**
  * Returns the company's sales whose pbm column equals tipoPbm and whose data_hora day lies
  * between dataInicial and dataFinal, with both days included because SQL BETWEEN is inclusive.
  * The newest id comes first. The date strings go to the database as given, and an empty list
  * comes back when nothing matches.
  */
 public ArrayList<PbmVenda> getLista(int id_empresa, String tipoPbm, String dataInicial, String dataFinal) throws Exception {
  ArrayList<PbmVenda> lista = new ArrayList<PbmVenda>();
  PreparedStatement stmt;
  // date() drops the time part, so a sale late in the day of dataFinal still falls inside the
  // range.
  stmt = this.getConnection().prepareStatement("SELECT * FROM pbmvenda where id_empresa = '"+id_empresa+"' and date(data_hora) between ? and ? and pbm = ? order by id desc;");
  stmt.setString(1, dataInicial);
  stmt.setString(2, dataFinal);
  stmt.setString(3, tipoPbm);
  ResultSet rs = stmt.executeQuery();
  while (rs.next()) {
   PbmVenda pbmVenda = new PbmVenda();
   pbmVenda.setId(rs.getInt("id"));
   pbmVenda.setId(rs.getInt("id"));
   pbmVenda.setId_empresa(rs.getInt("id_empresa"));
   pbmVenda.setId_venda(rs.getInt("id_venda"));
   pbmVenda.setId_cliente(rs.getInt("id_cliente"));
   pbmVenda.setId_usuarioestorno(rs.getInt("id_usuarioestorno"));
   pbmVenda.setPbm(rs.getString("pbm"));
   pbmVenda.setNfce(rs.getString("nfce"));
   pbmVenda.setControle(rs.getInt("controle"));
   pbmVenda.setNsu(rs.getString("nsu"));
   pbmVenda.setData_hora(rs.getString("data_hora"));
   pbmVenda.setDatahora_estorno(rs.getString("datahora_estorno"));
   pbmVenda.setStatus_codigo(rs.getString("status_codigo"));
   pbmVenda.setCodigo_autorizacao(rs.getString("codigo_autorizacao"));
   pbmVenda.setTerminal(rs.getString("terminal"));
   pbmVenda.setLote(rs.getString("lote"));
   pbmVenda.setStatus_mensagem(rs.getString("status_mensagem"));
   pbmVenda.setTotal(rs.getDouble("total"));
   pbmVenda.setTotal_pbm(rs.getDouble("total_pbm"));
   pbmVenda.setSubtotal(rs.getDouble("subtotal"));
   pbmVenda.setCupom(rs.getString("cupom"));
   pbmVenda.setArquivo(rs.getString("arquivo"));
   lista.add(pbmVenda);

  }
  rs.close();
  stmt.close();
  return lista;

 }

 /**
  * Returns every item row of the PBM sale id_pbm, each with the product name taken from produto.
  * Because of the inner join, an item whose id_produto has no produto row is left out.
  */
 public ArrayList<PbmVendaDet> getListaPbmVendaDet(int id_pbm) throws Exception {
  ArrayList<PbmVendaDet> lista = new ArrayList<PbmVendaDet>();
  PreparedStatement stmt;
  stmt = this.getConnection().prepareStatement("SELECT * FROM pbmvendadet pd inner join produto p on pd.id_produto = p.id where pd.id_pbmVenda = '" + id_pbm + "';");
  ResultSet rs = stmt.executeQuery();
  while (rs.next()) {
   PbmVendaDet pbmVendaDet = new PbmVendaDet();
   // Columns are read by labels qualified with the table alias, such as pd.id, because both joined
   // tables have an id column.
   pbmVendaDet.setId(rs.getInt("pd.id"));
   pbmVendaDet.setId_pbmVenda(rs.getInt("pd.id_pbmVenda"));
   pbmVendaDet.setId_produto(rs.getInt("pd.id_produto"));
   pbmVendaDet.setCodigo_barras(rs.getString("pd.codigo_barras"));
   pbmVendaDet.setQuantidade_aprovada(rs.getDouble("pd.quantidade_aprovada"));
   pbmVendaDet.setPreco_custo(rs.getDouble("pd.preco_custo"));
   pbmVendaDet.setPreco_bruto(rs.getDouble("pd.preco_bruto"));
   pbmVendaDet.setPreco_liquido(rs.getDouble("pd.preco_liquido"));
   pbmVendaDet.setTotal(rs.getDouble("pd.total"));
   pbmVendaDet.setDesconto(rs.getDouble("pd.desconto"));
   pbmVendaDet.setDesconto_valor(rs.getDouble("pd.desconto_valor"));
   pbmVendaDet.setSubtotal(rs.getDouble("pd.subtotal"));
   pbmVendaDet.setSubsidio(rs.getDouble("pd.subsidio"));
   pbmVendaDet.setStatus_codigo(rs.getString("status_codigo"));
   pbmVendaDet.setProduto_nome(rs.getString("p.nome"));
   lista.add(pbmVendaDet);
  }
  rs.close();
  stmt.close();
  return lista;
 }
    /**
     * Returns true once at least one FUNCIONAL row matches, without reading its id. The nsu
     * argument is compared with the codigo_autorizacao column, not with the nsu column.
     */
    public boolean verificaTransacaoConcluida(String nsu) throws Exception{
        PreparedStatement stmt;
        // "+ 0" makes the comparison numeric, ignoring leading zeros
        stmt = this.getConnection().prepareStatement("SELECT id FROM pbmvenda where pbm = 'FUNCIONAL' and codigo_autorizacao = ? + 0;");
        stmt.setString(1, nsu);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            rs.close();
            stmt.close();
            return true;
        }
        rs.close();
        stmt.close();
        return false;
    }
}
